/*
 * Shows the question at index pick in mainText with the tvmain_anim slide-in.
 */
package google.adv.quiz;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import store.appwznakdhab.R;

class ShowQuestionRunnable implements Runnable {

    final GoldenQuestActivity screen;

    ShowQuestionRunnable(GoldenQuestActivity screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.mainText.setVisibility(View.VISIBLE);
        // pick indexes questions directly, so for pick values 1 to 200, the ranges
        // AnswerClickListener checks, the array needs at least 201 entries.
        screen.mainText.setText(screen.questions[screen.pick]);
        Animation slideIn = AnimationUtils.loadAnimation(screen.getApplicationContext(),
                R.anim.tvmain_anim);
        screen.mainText.startAnimation(slideIn);
    }
}
