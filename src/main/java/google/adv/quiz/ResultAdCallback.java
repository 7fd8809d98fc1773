/*
 * Ad listener for ResultActivity: closing the ad starts the main menu and finishes the result
 * screen.
 */
package google.adv.quiz;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import store.appwznakdhab.R;

/**
 * When onAdClosed() is called, returns to MainActivity with the menu transition.
 */
class ResultAdCallback extends AdListener {

    final ResultActivity screen;

    ResultAdCallback(ResultActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(screen.getApplicationContext(), MainActivity.class);
        screen.startActivity(intent);
        screen.finish();
        // The override comes after finish so the menu slide applies to this exit.
        screen.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }
}
