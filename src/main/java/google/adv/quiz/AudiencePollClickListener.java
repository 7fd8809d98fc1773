/*
 * Spends one help credit to open the poll dialog on the game screen, or sends the player to the
 * store when none are left.
 */
package google.adv.quiz;

import android.view.View;

import store.appwznakdhab.R;

class AudiencePollClickListener implements View.OnClickListener {

    final GameActivity screen;
    final int index;

    AudiencePollClickListener(GameActivity screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (screen.helpCount >= 1) {
            screen.helpCount--;
            // The lowered count is handed to saveInt under "help" straight after the decrement.
            screen.saveInt("help", screen.helpCount);
            screen.showPollDialog();
            // Only on success is the card greyed and disabled; with zero credits it stays usable.
            screen.cardImages[index].setBackgroundResource(R.drawable.used_card);
            screen.cardImages[index].setEnabled(false);
        } else {
            screen.openStore();
        }
        // The card dialog closes on both paths.
        screen.dialog.dismiss();
    }
}
