package google.adv.quiz;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() is called, starts GoldenQuestActivity and finishes the result screen.
 */
class ExitAdCallback extends AdListener {

    final ExitAdClickListener parent;

    ExitAdCallback(ExitAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(parent.resultScreen.getApplicationContext(), GoldenQuestActivity.class);
        parent.resultScreen.startActivity(intent);
        parent.resultScreen.finish();
    }
}
