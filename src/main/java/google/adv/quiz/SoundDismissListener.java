/*
 * Dialog button listener that dismisses the dialog, then plays the activity's buttonSound once at
 * full volume.
 */
package google.adv.quiz;

import android.content.DialogInterface;

class SoundDismissListener implements DialogInterface.OnClickListener{
    final GameActivity activity;

    SoundDismissListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.soundPool.play(activity.buttonSound,1, 1, 0, 0, 1);
    }
}
