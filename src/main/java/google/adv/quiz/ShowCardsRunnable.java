/*
 * Slides horizontalLayout up into view with the donw_toup animation. Each of the five card images
 * whose matching cardN flag equals 1 gets the card background and is enabled. Images whose flag
 * has any other value are left unchanged.
 */
package google.adv.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import store.appwznakdhab.R;

class ShowCardsRunnable implements Runnable {
	final GameActivity activity;

	ShowCardsRunnable(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.donw_toup);
		activity.horizontalLayout.startAnimation(animation);
		activity.horizontalLayout.setVisibility(View.VISIBLE);

		// Flag N controls cardImages[N], so N runs from 1 to 5 and index 0 is never touched.
		if (activity.card1 == 1) {
			activity.cardImages[1].setBackgroundResource(R.drawable.card);
			activity.cardImages[1].setEnabled(true);
		}

		if (activity.card2 == 1) {
			activity.cardImages[2].setBackgroundResource(R.drawable.card);
			activity.cardImages[2].setEnabled(true);
		}

		if (activity.card3 == 1) {
			activity.cardImages[3].setBackgroundResource(R.drawable.card);
			activity.cardImages[3].setEnabled(true);
		}

		if (activity.card4 == 1) {
			activity.cardImages[4].setBackgroundResource(R.drawable.card);
			activity.cardImages[4].setEnabled(true);
		}

		if (activity.card5 == 1) {
			activity.cardImages[5].setBackgroundResource(R.drawable.card);
			activity.cardImages[5].setEnabled(true);
		}
	}
}
