/*
 * Shows questionView, calls startRound, then schedules ShowNextRunnable at 1.6 s and
 * FadeOutRunnable at 6 s, passing itself so both reach the same activity.
 */
package google.adv.quiz;

import android.view.View;

class StartSequenceRunnable implements Runnable {
	final GameActivity activity;

	StartSequenceRunnable(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.questionView.setVisibility(View.VISIBLE);
		activity.startRound();

		activity.handler.postDelayed(new ShowNextRunnable(this), 1600);
		activity.handler.postDelayed(new FadeOutRunnable(this), 6000);
	}
}
