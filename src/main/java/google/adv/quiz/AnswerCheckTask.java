/*
 * Judges a tapped answer once the 1600 ms delay from onAnswerSelected ends; choiceOrder[0] is the
 * button holding the correct text, so a match means right. A right answer adds 10 points, advances
 * currentRound, updates the progress cells, blinks the button and schedules NextRoundTask after 3
 * s. A wrong one marks the tapped button wrong and the correct one right, stops the music when
 * sound is on, and schedules LevelEndTask after 2 s.
 */
package google.adv.quiz;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import store.appwznakdhab.R;

class AnswerCheckTask implements Runnable {
    final GameActivity activity;
    final int choiceIndex;
    final TextView answerView;

    AnswerCheckTask(GameActivity activity, int choiceIndex, TextView answerView) {
        this.activity = activity;
        this.choiceIndex = choiceIndex;
        this.answerView = answerView;
    }

    @Override
    public void run() {
        if (activity.choiceOrder[0] == choiceIndex) {
            activity.points += 10;
            activity.answerButtons[activity.choiceOrder[0]]
                    .setBackgroundResource(R.drawable.right);
            activity.soundPool.play(activity.rightSound, 1.0f, 1.0f, 0, 0, 1.0f);
            activity.currentRound++;
            // Cells stop at 17, so winning the last round (17 becomes 18) skips the redraw.
            if (activity.currentRound <= 17)
                activity.updateProgressCells();
            Animation ansani = AnimationUtils.loadAnimation(
                    activity.getApplicationContext(),
                    R.anim.blink);
            answerView.startAnimation(ansani);

            activity.handler.postDelayed(new NextRoundTask(this),
                    3000);
        } else {
            activity.soundPool.play(activity.wrongSound, 1.0f, 1.0f, 0, 0, 1.0f);
            answerView.setBackgroundResource(R.drawable.wrong);
            AnimationUtils.loadAnimation(
                    activity.getApplicationContext(),
                    R.anim.blink);
            activity.answerButtons[activity.choiceOrder[0]]
                    .setBackgroundResource(R.drawable.right);
            if (activity.soundOff == 0) {
                activity.player.stop();
            }
            activity.handler.postDelayed(new LevelEndTask(this),
                    2000);
        }
    }
}
