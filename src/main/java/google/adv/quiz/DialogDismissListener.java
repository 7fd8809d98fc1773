/*
 * Click listener that closes the dialog it was given, then plays the activity's buttonSound once
 * at full volume through the activity's SoundPool.
 */
package google.adv.quiz;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final GameActivity activity;

    DialogDismissListener(GameActivity activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.soundPool.play(activity.buttonSound,1, 1, 0, 0, 1);
    }
}
