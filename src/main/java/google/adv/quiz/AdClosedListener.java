package google.adv.quiz;

import com.google.android.gms.ads.a_2;

class AdClosedListener extends a_2{
    final GameActivity activity;

    AdClosedListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        activity.startRound();
        activity.loadAdRequest();
    }
}
