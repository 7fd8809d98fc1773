/*
 * Dialog button listener that leaves the game for the main menu. It starts MainActivity, finishes
 * the game activity, applies the custom transition, releases the game's SoundPool, then dismisses
 * the dialog.
 */
package google.adv.quiz;

import android.content.DialogInterface;
import android.content.Intent;

import store.appwznakdhab.R;

class ExitToMenuClickListener implements DialogInterface.OnClickListener {
    final GameActivity activity;

    ExitToMenuClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // The transition override must follow startActivity and finish to apply to this switch.
        activity.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
        activity.soundPool.release();
        dialog.dismiss();
    }
}
