/*
 * Forwards a tap to onAnswerSelected with answerButtons[3] and index 3; the array slot and the
 * index match.
 */
package google.adv.quiz;

import android.view.View;

class ThirdAnswerClickListener implements View.OnClickListener {

    final GameActivity screen;

    ThirdAnswerClickListener(GameActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onAnswerSelected(screen.answerButtons[3], 3);
    }
}
