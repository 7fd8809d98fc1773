/*
 * Finishes the play-again path once the interstitial closes: onAdClosed() starts
 * GoldenQuestActivity from the result screen that the PlayAgainClickListener holds, then finishes
 * that screen so it does not stay behind the new one.
 */
package google.adv.quiz;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() is called, starts GoldenQuestActivity and finishes the result screen.
 */
class PlayAgainAdCallback extends AdListener {

    final PlayAgainClickListener parent;

    PlayAgainAdCallback(PlayAgainClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(parent.resultScreen.getApplicationContext(), GoldenQuestActivity.class);
        parent.resultScreen.startActivity(intent);
        parent.resultScreen.finish();
    }
}
