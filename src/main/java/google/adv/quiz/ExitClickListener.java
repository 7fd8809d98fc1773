/*
 * Closes the reward screen after the click sound; finish returns to the activity beneath it.
 */
package google.adv.quiz;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final RewardActivity screen;

    ExitClickListener(RewardActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        screen.finish();
    }
}
