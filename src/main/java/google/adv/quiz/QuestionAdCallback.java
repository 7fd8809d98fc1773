package google.adv.quiz;

import com.google.android.gms.ads.a_2;

/**
 * Shows the result once c() is called.
 */
class QuestionAdCallback extends a_2 {

    final GoldenQuestActivity screen;

    QuestionAdCallback(GoldenQuestActivity screen) {
        this.screen = screen;
    }

    @Override
    public void c() {
        screen.showResult();
    }
}
