/*
 * Forwards taps on the first answer button to onAnswerSelected, which ignores them unless answers
 * are open and validDevice is true.
 */
package google.adv.quiz;

import android.view.View;

class FirstAnswerClickListener implements View.OnClickListener {
    final GameActivity activity;
    FirstAnswerClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routes the click as answer 1, passing answerButtons[1].
        activity.onAnswerSelected(activity.answerButtons[1], 1);
    }
}
