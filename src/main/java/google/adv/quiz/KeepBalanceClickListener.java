/*
 * Closes the card dialog, moves the balance marker to the current round, records the answer and
 * spends the card.
 */
package google.adv.quiz;

import android.view.View;

import store.appwznakdhab.R;

/**
 * Keeps the balance reached so far and moves the round marker.
 */
class KeepBalanceClickListener implements View.OnClickListener {

    final GameActivity screen;
    final int index;

    KeepBalanceClickListener(GameActivity screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        screen.dialog.dismiss();
        // The old marker cell is set to passed before previousRound is overwritten; in the other
        // order the current cell would get passed instead.
        screen.cells[screen.previousRound].setBackgroundResource(R.drawable.passed);
        screen.previousRound = screen.currentRound;
        // For example, with previousRound 2 and currentRound 4, cell 2 gets passed and cell 4 gets
        // setbal1.
        screen.cells[screen.previousRound].setBackgroundResource(R.drawable.setbal1);
        screen.recordAnswer();
        screen.cardImages[index].setBackgroundResource(R.drawable.used_card);
        screen.cardImages[index].setEnabled(false);
    }
}
