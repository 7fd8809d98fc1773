/*
 * Runnable that shows a hidden TextView and slides it in with the text_miove_in animation, loaded
 * through the activity's application context. The step number given at construction decides
 * whether the reveal also posts a follow-up task on the activity's handler. That only happens for
 * step 3, 500 ms after the animation starts.
 */
package google.adv.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import store.appwznakdhab.R;

class DelayedTextReveal implements Runnable {
    final int step;
    final TextView textView;
    final GameActivity activity;

    DelayedTextReveal(GameActivity activity, TextView textView, int step) {
        this.activity = activity;
        this.textView = textView;
        this.step = step;
    }

    @Override
    public void run() {
        textView.setVisibility(View.VISIBLE);
        Animation slideDown = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.text_miove_in);
        textView.startAnimation(slideDown);
        // Only the step-3 reveal schedules IntroDoneTask, which sets answersOpen 500 ms later.
        if (step == 3) {
            activity.handler.postDelayed(new IntroDoneTask(this), 500L);
        }
    }
}
