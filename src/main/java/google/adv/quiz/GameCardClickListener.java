package google.adv.quiz;

import android.view.View;

/**
 * Opens the card dialog for one card.
 */
class GameCardClickListener implements View.OnClickListener {

    final GameActivity screen;
    final int index;

    GameCardClickListener(GameActivity screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless answersOpen and validDevice are both true.
        if (!screen.answersOpen || !screen.validDevice) return;
        screen.soundPool.play(screen.buttonSound, 1.0f, 1.0f, 0, 0, 1.0f);
        screen.showCardDialog(index);
        // Set after the dialog is shown.
        screen.pendingCard = index;
    }
}
