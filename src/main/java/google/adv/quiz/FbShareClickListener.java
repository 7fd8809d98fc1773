/*
 * Plays the click sound, then sets both flags before shareOnFacebook runs, so the reward check
 * sees them on return.
 */
package google.adv.quiz;

import android.view.View;

/**
 * Sets the reward flag and then shares the app.
 */
class FbShareClickListener implements View.OnClickListener {

    final RewardActivity screen;

    FbShareClickListener(RewardActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        screen.pendingFbShare = true;
        // From here on, each AwayTimerTask tick adds one to secondsAway on the UI thread.
        screen.countingAway = true;
        screen.shareOnFacebook();
    }
}
