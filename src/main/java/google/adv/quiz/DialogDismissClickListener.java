/*
 * Closes the given menu dialog and plays the click sound; the dialog is passed in rather than read
 * from MainActivity.
 */
package google.adv.quiz;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final MainActivity menu;
    final Dialog dialog;

    DialogDismissClickListener(MainActivity menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        menu.soundPool.play(menu.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
