/*
 * Spends one help to hide one wrong answer, the button at choiceOrder[1], then persists the new
 * count and marks card cardIndex used and disabled. With no help left it opens the store instead.
 * The card dialog is dismissed either way.
 */
package google.adv.quiz;

import android.view.View;

import store.appwznakdhab.R;

class RemoveAnswerClickListener implements View.OnClickListener {
    final GameActivity activity;
    final int cardIndex;

    RemoveAnswerClickListener(GameActivity activity, int cardIndex) {
        this.activity = activity;
        this.cardIndex = cardIndex;
    }

    @Override
    public void onClick(View v) {
        if (activity.helpCount >= 1) {
            activity.helpCount--;
            activity.saveInt("help", activity.helpCount);
            activity.soundPool.play(activity.del2Sound, 1.0f, 1.0f, 0, 0, 1.0f);
            activity.answerButtons[activity.choiceOrder[1]].setVisibility(View.INVISIBLE);
            activity.cardImages[cardIndex].setBackgroundResource(R.drawable.used_card);
            activity.cardImages[cardIndex].setEnabled(false);
        } else {
            activity.openStore();
        }
        activity.dialog.dismiss();
    }
}
