/*
 * Passes the second card with index 2 to bindCardClick, the counterpart of
 * FirstChoiceClickListener.
 */
package google.adv.quiz;

import android.view.View;

class SecondChoiceClickListener implements View.OnClickListener {

    final GoldenQuestActivity screen;

    SecondChoiceClickListener(GoldenQuestActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.bindCardClick(screen.cardTwo, 2);
    }
}
