/*
 * When an ad is closed, starts the next round on the stored GameActivity, then requests a new ad.
 */
package google.adv.quiz;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final GameActivity activity;

    AdClosedListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startRound();
        activity.loadAdRequest();
    }
}
