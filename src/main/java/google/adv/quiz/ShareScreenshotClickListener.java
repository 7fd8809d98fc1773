/*
 * Spends a card to save and share a screenshot of the game, pausing the countdown while the player
 * is away.
 */
package google.adv.quiz;

import android.view.View;

import store.appwznakdhab.R;

class ShareScreenshotClickListener implements View.OnClickListener {

    final GameActivity screen;
    final int index;

    ShareScreenshotClickListener(GameActivity screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (!screen.validDevice) return;
        // countdownRunning is cleared and returningFromShare set before the share takes the player
        // off the screen.
        screen.countdownRunning = false;
        screen.returningFromShare = true;
        screen.saveScreenshot();
        screen.shareScreenshot();
        // The card is greyed and disabled only after both screenshot calls have run.
        screen.cardImages[index].setBackgroundResource(R.drawable.used_card);
        screen.cardImages[index].setEnabled(false);
        screen.dialog.dismiss();
    }
}
