/*
 * Restarts the golden quest from the result screen, going through the interstitial ad when one is
 * ready.
 */
package google.adv.quiz;

import android.content.Intent;
import android.view.View;

class PlayAgainClickListener implements View.OnClickListener {

    final ResultActivity resultScreen;

    PlayAgainClickListener(ResultActivity screen) {
        this.resultScreen = screen;
    }

    @Override
    public void onClick(View view) {
        // Music stops first on both paths.
        resultScreen.music.stop();
        resultScreen.soundPool.play(resultScreen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        // When isLoaded() is true, show() is called and this screen stays open. Otherwise
        // navigation happens at once.
        if (resultScreen.interstitialAd.isLoaded()) {
            resultScreen.interstitialAd.show();
        } else {
            Intent intent = new Intent(resultScreen.getApplicationContext(), GoldenQuestActivity.class);
            resultScreen.startActivity(intent);
            resultScreen.finish();
        }
        // PlayAgainAdCallback is set on every tap, whichever path ran; it receives this listener
        // and reaches resultScreen through it.
        resultScreen.interstitialAd.setAdListener(new PlayAgainAdCallback(this));
    }
}
