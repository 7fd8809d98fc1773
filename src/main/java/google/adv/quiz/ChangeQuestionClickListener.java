/*
 * Replaces the current game question with a fresh round and spends the card that offered it.
 */
package google.adv.quiz;

import android.view.View;

import store.appwznakdhab.R;

class ChangeQuestionClickListener implements View.OnClickListener {

    final GameActivity screen;
    final int index;

    ChangeQuestionClickListener(GameActivity screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // On an invalid device nothing happens: no sound, the card stays usable and the dialog
        // stays open.
        if (!screen.validDevice) return;
        screen.soundPool.play(screen.changeSound, 1.0f, 1.0f, 0, 0, 1.0f);
        screen.startRound();
        // Greying and disabling the card lets this help be used once.
        screen.cardImages[index].setBackgroundResource(R.drawable.used_card);
        screen.cardImages[index].setEnabled(false);
        screen.dialog.dismiss();
    }
}
