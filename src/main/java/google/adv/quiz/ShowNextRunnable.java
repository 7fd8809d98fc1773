/*
 * Middle step of StartSequenceRunnable: shows the activity's frameLayout with the donw_toup
 * slide-in, sets secondsLeft to 61, and passes useCardView with a 1000 ms delay to postDelayedFor.
 */
package google.adv.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import store.appwznakdhab.R;

class ShowNextRunnable implements Runnable {
	final StartSequenceRunnable parent;

	ShowNextRunnable(StartSequenceRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.frameLayout.setVisibility(View.VISIBLE);

		Animation animation = AnimationUtils.loadAnimation(parent.activity.getApplicationContext(), R.anim.donw_toup);
		parent.activity.frameLayout.startAnimation(animation);

		parent.activity.secondsLeft = 61;
		parent.activity.postDelayedFor(parent.activity.useCardView, 1000);
	}
}
