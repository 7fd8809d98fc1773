/*
 * Robolectric tests of GameActivity. Each test starts the screen through startGame with five card
 * flags as extras, waits until answers are open, then drives the game by clicking answer buttons
 * and card images and reading the activity's fields. right() and wrong() turn choiceOrder slots
 * into buttons, and openCard() clicks a card and returns the newest dialog. The tests cover
 * scoring and the timer, losing by a wrong tap or a timeout, the top prize, every card dialog, the
 * store fallback when no helps are left, and the back confirmation.
 */
package google.adv.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import store.appwznakdhab.R;

public class GameTest extends ScreenHost {

    private ActivityController<GameActivity> controller;

    /**
     * Starts the game screen as the golden round does, with the cards it earned.
     */
    private GameActivity startGame(int... cards) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        // The flags go into extras "c1" to "c5", so cards[0] becomes c1; fewer than five arguments
        // throws ArrayIndexOutOfBoundsException here.
        for (int i = 1; i <= 5; i++) {
            intent.putExtra("c" + i, cards[i - 1]);
        }
        // The controller is kept in the field so a test can later pause and resume this same
        // activity.
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity game = controller.get();
        // Clicks only make sense once answersOpen is true, because the card listener returns early
        // until then.
        idleUntil(() -> game.answersOpen);
        return game;
    }

    private static TextView right(GameActivity game) {
        // choiceOrder[0] is the slot of the correct answer and choiceOrder[1] the slot of a wrong
        // one, as the right and wrong backgrounds asserted below show.
        return game.answerButtons[game.choiceOrder[0]];
    }

    private static TextView wrong(GameActivity game) {
        return game.answerButtons[game.choiceOrder[1]];
    }

    private static Dialog openCard(GameActivity game, int card) {
        game.cardImages[card].performClick();
        // Returns the dialog that showed last, so a card click that was ignored would hand back an
        // older dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rightAnswersScoreMoveTheCellAndGoOnThroughTheInterstitial() {
        GameActivity game = startGame(0, 0, 0, 0, 0);
        String[] questions = game.getResources().getStringArray(R.array.questions);
        assertEquals(questions[game.questionIndex], game.questionView.getText().toString());
        // The question sits at questionIndex in the array and its correct answer at the next
        // index.
        assertEquals(questions[game.questionIndex + 1], right(game).getText().toString());
        // One tick is run by hand instead of the scheduled timer; afterwards the bar and the label
        // must both show the same secondsLeft, under 61.
        new GameTimerTask(game).run();
        idle(0);
        assertTrue(game.secondsLeft < 61);
        assertEquals(game.secondsLeft, game.progressBar.getProgress());
        assertEquals(String.valueOf(game.secondsLeft), game.timeView.getText().toString());

        int first = game.questionIndex;
        right(game).performClick();
        idleUntil(() -> game.answersOpen);
        // A right answer adds 10 points and moves the current marker to cells[1].
        assertEquals(10, game.points);
        assertEquals(R.drawable.current, background(game.cells[1]));
        assertNotEquals(first, game.questionIndex);

        // Round two is even: the interstitial shows and its close starts the next round.
        int second = game.questionIndex;
        right(game).performClick();
        idleUntil(() -> game.answersOpen);
        // Two right answers give 10 + 10 = 20 points, and the ad is loaded again once the next
        // question is open.
        assertEquals(20, game.points);
        assertNotEquals(second, game.questionIndex);
        assertTrue(game.interstitialAd.isLoaded());
    }

    @Test
    public void aWrongAnswerAndATimeoutBothEndOnTheResultScreen() {
        GameActivity game = startGame(0, 0, 0, 0, 0);
        TextView tapped = wrong(game);
        tapped.performClick();
        // A wrong tap marks that button wrong and the correct one right; no balance was kept, so
        // the result intent carries no saved_bal.
        idleUntil(game::isFinishing);
        assertEquals(R.drawable.wrong, background(tapped));
        assertEquals(R.drawable.right, background(right(game)));
        Intent result = lastStarted();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertNull(result.getStringExtra("saved_bal"));

        GameActivity late = startGame(0, 0, 0, 0, 0);
        // With one second left, the next tick is the last and ends the game just as a wrong answer
        // does.
        late.secondsLeft = 1;
        new GameTimerTask(late).run();
        idleUntil(late::isFinishing);
        assertEquals(ResultActivity.class.getName(), lastStartedClass());
    }

    @Test
    public void aRightAnswerPastRoundSeventeenWinsTheTopPrize() {
        GameActivity game = startGame(0, 0, 0, 0, 0);
        // Setting currentRound to 17 directly skips the earlier rounds; one more right answer then
        // passes the end and sends the "100 KG" balance.
        game.currentRound = 17;
        right(game).performClick();
        idleUntil(game::isFinishing);
        Intent result = lastStarted();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("100 KG", result.getStringExtra("saved_bal"));
    }

    @Test
    public void earnedCardsKeepTheBalanceShareChangeAskTheAudienceAndRemoveAnAnswer() {
        // All five cards are earned so that each dialog check can use its own card, and the first
        // right answer gives a balance to keep.
        GameActivity game = startGame(1, 1, 1, 1, 1);
        right(game).performClick();
        idleUntil(() -> game.answersOpen);

        Dialog keep = openCard(game, 1);
        // tv_help shows 3 before any help is spent; asking the audience and removing an answer
        // then bring it to 2 and 1.
        assertEquals("3", ((TextView) keep.findViewById(R.id.tv_help)).getText().toString());
        keep.findViewById(R.id.bu_savebal).performClick();
        assertFalse(keep.isShowing());
        // After one right answer the kept balance is "5 g", the same value later sent as
        // saved_bal.
        assertEquals("5 g", game.savedBalance);
        assertEquals(R.drawable.used_card, background(game.cardImages[1]));
        assertFalse(game.cardImages[1].isEnabled());

        int before = game.questionIndex;
        openCard(game, 2).findViewById(R.id.bu_change).performClick();
        assertNotEquals(before, game.questionIndex);
        assertFalse(game.cardImages[2].isEnabled());
        // Changing the question disables card 2, and the test waits until slot 3 is visible again
        // before using the next card.
        idleUntil(() -> game.answerButtons[3].getVisibility() == View.VISIBLE);

        openCard(game, 3).findViewById(R.id.bu_auid).performClick();
        assertEquals(2, prefs().getInt("help", 0));
        Dialog poll = ShadowDialog.getLatestDialog();
        // Index 0 is unused so that columns[i] matches answer slot i.
        int[] columns = {0, R.id.text_col1, R.id.text_col2, R.id.text_col3};
        int total = 0, biggest = 0, biggestValue = 0;
        for (int i = 1; i <= 3; i++) {
            String percent = ((TextView) poll.findViewById(columns[i])).getText().toString();
            // Each label ends in a percent sign, e.g. "45%" gives 45; the three values must add up
            // to 100, with the largest in the correct answer's slot.
            int value = Integer.parseInt(percent.substring(0, percent.length() - 1));
            total += value;
            if (value > biggestValue) {
                biggest = i;
                biggestValue = value;
            }
        }
        assertEquals(100, total);
        assertEquals(game.choiceOrder[0], biggest);
        poll.findViewById(R.id.bu1).performClick();
        assertFalse(poll.isShowing());

        openCard(game, 4).findViewById(R.id.bu_del2).performClick();
        assertEquals(1, prefs().getInt("help", 0));
        assertEquals(View.INVISIBLE, wrong(game).getVisibility());
        assertEquals(View.VISIBLE, right(game).getVisibility());

        // Closing card 5 with iv_close must not use it up, since it is opened again to share; the
        // share sends an image/jpg chooser and only then disables the card.
        Dialog closed = openCard(game, 5);
        closed.findViewById(R.id.iv_close).performClick();
        assertFalse(closed.isShowing());
        openCard(game, 5).findViewById(R.id.bu_ask).performClick();
        assertEquals("image/jpg", lastChosen().getType());
        assertFalse(game.cardImages[5].isEnabled());

        // The kept balance reaches the result screen when the game ends.
        wrong(game).performClick();
        idleUntil(game::isFinishing);
        Intent result = lastStarted();
        // One right answer before the wrong one gives save_score 10, and the balance kept earlier
        // still reaches the result screen.
        assertEquals("5 g", result.getStringExtra("saved_bal"));
        assertEquals(10, result.getIntExtra("save_score", 0));
    }

    @Test
    public void aHelpWithNoneLeftOpensTheStoreAndComingBackReopensTheCard() {
        // With help at 0, the audience button starts RewardActivity, closes the dialog and leaves
        // card 3 enabled.
        prefs().edit().putInt("help", 0).commit();
        GameActivity game = startGame(0, 0, 1, 0, 0);
        Dialog card = openCard(game, 3);
        card.findViewById(R.id.bu_auid).performClick();
        assertEquals(RewardActivity.class.getName(), lastStartedClass());
        assertFalse(card.isShowing());
        assertTrue(game.cardImages[3].isEnabled());

        // Pausing and resuming, as on return from the store, shows a new dialog for the same card;
        // removing an answer with no helps goes to the store again and hides nothing.
        controller.pause().resume();
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertNotSame(card, reopened);
        assertTrue(reopened.isShowing());
        reopened.findViewById(R.id.bu_del2).performClick();
        assertEquals(RewardActivity.class.getName(), lastStartedClass());
        assertEquals(View.VISIBLE, wrong(game).getVisibility());
    }

    @Test
    public void backAsksBeforeLeavingForTheMenu() {
        GameActivity game = startGame(0, 0, 0, 0, 0);
        game.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.exit), shadowOf(ask).getMessage().toString());
        // The negative button only closes the question; the game keeps running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ask.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        // The positive button leaves for MainActivity and finishes the game.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        idle(0);
        assertEquals(MainActivity.class.getName(), lastStartedClass());
        assertTrue(game.isFinishing());
    }
}
