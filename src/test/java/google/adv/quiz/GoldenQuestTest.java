/*
 * Robolectric tests of GoldenQuestActivity: five statements, each answered with one tap, lead to
 * GameActivity with the earned cards as extras, and back shows the interstitial before returning
 * to the menu.
 */
package google.adv.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import store.appwznakdhab.R;

public class GoldenQuestTest extends ScreenHost {

    @Test
    public void fiveStatementsAnsweredByOneTapEachLeadToTheGame() {
        GoldenQuestActivity golden = Robolectric.buildActivity(GoldenQuestActivity.class)
                .setup().get();
        String[] statements = golden.getResources().getStringArray(R.array.firstquest);
        Set<Integer> picks = new HashSet<Integer>();
        // shown carries the previous pick, so each round waits for a new statement and for cardTwo
        // to be visible again.
        for (int round = 1, shown = 0; round <= 5; round++, shown = golden.pick) {
            int previous = shown;
            idleUntil(() -> golden.pick != previous
                    && golden.cardTwo.getVisibility() == View.VISIBLE);
            // add() returns false on a repeat, so the five statements must all differ.
            assertTrue(picks.add(golden.pick));
            assertEquals(statements[golden.pick], golden.mainText.getText().toString());
            // Rounds 1, 3 and 5 are answered right, 2 and 4 wrong.
            boolean answerRight = round % 2 == 1;
            // Equality of the two booleans picks cardOne for a pick of 100 or less when answering
            // right, and the other card when answering wrong; above 100 it is the reverse.
            TextView card = (golden.pick <= 100) == answerRight ? golden.cardOne : golden.cardTwo;
            card.performClick();
            assertEquals(round, golden.answerCount);
            assertEquals(answerRight ? R.drawable.right : R.drawable.wrong, background(card));
            // A right answer leaves cardImages[round] as a card, while a wrong one marks it used.
            assertEquals(answerRight ? R.drawable.card : R.drawable.used_card,
                    background(golden.cardImages[round]));
        }
        View next = golden.findViewById(R.id.bu1);
        idleUntil(() -> next.getVisibility() == View.VISIBLE);
        // Rounds 1, 3 and 5 were right, so 3 follows the goldenc text.
        assertEquals(text(R.string.goldenc) + " 3",
                ((TextView) golden.findViewById(R.id.tv_golden)).getText().toString());

        next.performClick();
        Intent game = lastStarted();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The cards from rounds 1, 3 and 5 are earned and reach the game as flags c1 to c5.
        int[] cards = {1, 0, 1, 0, 1};
        for (int i = 1; i <= 5; i++) {
            assertEquals(cards[i - 1], game.getIntExtra("c" + i, -1));
        }
    }

    @Test
    public void backShowsTheInterstitialThenTheMenu() {
        GoldenQuestActivity golden = Robolectric.buildActivity(GoldenQuestActivity.class)
                .setup().get();
        golden.onBackPressed();
        // The ad is not loaded right after back; only after idling is the menu started and this
        // screen finished.
        assertFalse(golden.mInterstitialAd.isLoaded());
        idle(0);
        assertEquals(MainActivity.class.getName(), lastStartedClass());
        assertTrue(golden.isFinishing());
    }
}
