package google.adv.quiz;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the result once onAdClosed() is called.
 */
class QuestionAdCallback extends AdListener {

    final GoldenQuestActivity screen;

    QuestionAdCallback(GoldenQuestActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        screen.showResult();
    }
}
