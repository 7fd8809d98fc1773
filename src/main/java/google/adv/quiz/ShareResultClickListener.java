/*
 * Runs three steps on ResultActivity in a fixed order: saveScreenshot(), then shareResult(), then
 * the click sound from its shared soundPool and clickSoundId.
 */
package google.adv.quiz;

import android.view.View;

/**
 * Saves the screenshot before sharing the result.
 */
class ShareResultClickListener implements View.OnClickListener {

    final ResultActivity screen;

    ShareResultClickListener(ResultActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.saveScreenshot();
        screen.shareResult();
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
