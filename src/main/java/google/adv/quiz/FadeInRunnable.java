/*
 * Makes the given view visible and fades it in from fully transparent to opaque over half a second
 * each time it runs.
 */
package google.adv.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeInRunnable implements Runnable {
	final GameActivity activity;
	final View view;

	FadeInRunnable(GameActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		// Visibility is set before the animation starts, so the view appears at alpha 0 and fades
		// in rather than popping in.
		view.setVisibility(View.VISIBLE);
		Animation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setDuration(500);
		view.startAnimation(fade);
	}
}
