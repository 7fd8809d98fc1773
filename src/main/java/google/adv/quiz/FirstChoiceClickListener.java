/*
 * Passes the first card with index 1 to bindCardClick, the counterpart of
 * SecondChoiceClickListener's index 2.
 */
package google.adv.quiz;

import android.view.View;

class FirstChoiceClickListener implements View.OnClickListener {

    final GoldenQuestActivity screen;

    FirstChoiceClickListener(GoldenQuestActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.bindCardClick(screen.cardOne, 1);
    }
}
