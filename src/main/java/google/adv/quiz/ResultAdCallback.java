package google.adv.quiz;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

import store.appwznakdhab.R;

/**
 * When c() is called, returns to MainActivity with the menu transition.
 */
class ResultAdCallback extends a_2 {

    final ResultActivity screen;

    ResultAdCallback(ResultActivity screen) {
        this.screen = screen;
    }

    @Override
    public void c() {
        Intent intent = new Intent(screen.getApplicationContext(), MainActivity.class);
        screen.startActivity(intent);
        screen.finish();
        screen.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }
}
