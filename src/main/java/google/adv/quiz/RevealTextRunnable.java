/*
 * Reveals one text view with the slide-in animation. When step is 2 it also schedules
 * EnableButtonsRunnable 500 ms later, so the cards become tappable only after that reveal.
 */
package google.adv.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import store.appwznakdhab.R;

class RevealTextRunnable implements Runnable {

    final GoldenQuestActivity screen;
    final TextView view;
    final int step;

    RevealTextRunnable(GoldenQuestActivity screen, TextView view, int step) {
        this.screen = screen;
        this.view = view;
        this.step = step;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        Animation slideIn = AnimationUtils.loadAnimation(screen.getApplicationContext(),
                R.anim.text_miove_in);
        view.startAnimation(slideIn);
        // Any other step value only reveals the view.
        if (step == 2) {
            screen.handler.postDelayed(new EnableButtonsRunnable(this), 500);
        }
    }
}
