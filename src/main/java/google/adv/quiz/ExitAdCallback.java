package google.adv.quiz;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

/**
 * When c() is called, starts GoldenQuestActivity and finishes the result screen.
 */
class ExitAdCallback extends a_2 {

    final ExitAdClickListener parent;

    ExitAdCallback(ExitAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void c() {
        Intent intent = new Intent(parent.resultScreen.getApplicationContext(), GoldenQuestActivity.class);
        parent.resultScreen.startActivity(intent);
        parent.resultScreen.finish();
    }
}
