/*
 * Closes the help-card dialog held in activity.dialog after playing the button sound;
 * showCardDialog attaches it to the close icon.
 */
package google.adv.quiz;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final GameActivity activity;

    CloseDialogClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.soundPool.play(activity.buttonSound, 1.0f,
                1.0f, 0, 0, 1.0f);
        activity.dialog.dismiss();
    }
}
