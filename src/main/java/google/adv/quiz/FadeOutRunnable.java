/*
 * Fades the activity's useCardView out over two seconds and leaves it invisible, reaching the
 * activity through the StartSequenceRunnable that created it.
 */
package google.adv.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeOutRunnable implements Runnable {
	final StartSequenceRunnable parent;

	FadeOutRunnable(StartSequenceRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Animation fade = new AlphaAnimation(1.0f, 0.0f);
		fade.setDuration(2000);
		parent.activity.useCardView.startAnimation(fade);
		// A parent view still draws a child with a running animation, so hiding the view right
		// away lets the fade play before it stays hidden.
		parent.activity.useCardView.setVisibility(View.INVISIBLE);
	}
}
