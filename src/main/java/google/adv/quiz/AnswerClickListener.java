/*
 * Handles a tap on one of the two answer cards in GoldenQuestActivity's quick round, then hands
 * over to the next round. Both cards are disabled at once so the round takes a single answer. The
 * tapped card's index is checked against the question number pick. A right answer plays a sound,
 * marks the card, raises goldenCount and sets the flag for this round. Half a second later
 * NextQuestionRunnable either shows the interstitial after the fifth answer or starts a new round.
 */
package google.adv.quiz;

import android.view.View;
import android.widget.TextView;

import store.appwznakdhab.R;

class AnswerClickListener implements View.OnClickListener {

    /**
     * index is compared with 1 or 2 depending on the range pick falls in; cell is the view that
     * gets the right or wrong background.
     */
    final GoldenQuestActivity screen;
    final int index;
    final TextView cell;

    AnswerClickListener(GoldenQuestActivity screen, int index, TextView cell) {
        this.screen = screen;
        this.index = index;
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        screen.cardOne.setEnabled(false);
        screen.cardTwo.setEnabled(false);
        // answerCount grows on every answer, right or wrong, so it numbers the rounds 1 to 5.
        // cardImages therefore needs index 5.
        screen.answerCount++;

        // Questions 1-100 are answered by the first card, 101-200 by the second.
        if (screen.pick > 0 && screen.pick <= 100) {
            if (index == 1) {
                screen.soundPool.play(screen.confSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                screen.cardImages[screen.answerCount].setBackgroundResource(R.drawable.card);
                cell.setBackgroundResource(R.drawable.right);
                screen.goldenCount++;
                // Only the flag matching this round's number is set to 1. For example, a right
                // third answer sets flagThree, which NextLevelClickListener later sends as extra
                // c3.
                if (screen.answerCount == 1) screen.flagOne = 1;
                if (screen.answerCount == 2) screen.flagTwo = 1;
                if (screen.answerCount == 3) screen.flagThree = 1;
                if (screen.answerCount == 4) screen.flagFour = 1;
                if (screen.answerCount == 5) screen.flagFive = 1;
            } else {
                // A wrong answer changes neither goldenCount nor any flag, so that round's flag
                // keeps whatever it held.
                cell.setBackgroundResource(R.drawable.wrong);
                screen.soundPool.play(screen.questSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        } else if (screen.pick > 100 && screen.pick <= 200) {
            if (index == 2) {
                screen.soundPool.play(screen.confSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                screen.cardImages[screen.answerCount].setBackgroundResource(R.drawable.card);
                cell.setBackgroundResource(R.drawable.right);
                screen.goldenCount++;
                if (screen.answerCount == 1) screen.flagOne = 1;
                if (screen.answerCount == 2) screen.flagTwo = 1;
                if (screen.answerCount == 3) screen.flagThree = 1;
                if (screen.answerCount == 4) screen.flagFour = 1;
                if (screen.answerCount == 5) screen.flagFive = 1;
            } else {
                cell.setBackgroundResource(R.drawable.wrong);
                screen.soundPool.play(screen.questSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
        // The runnable gets this listener so it can read screen.answerCount through it once the
        // 500 ms pass.
        screen.handler.postDelayed(new NextQuestionRunnable(this), 500);
    }
}
