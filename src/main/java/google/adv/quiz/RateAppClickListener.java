/*
 * From the menu's dialog, opens this app's store listing for rating and then closes the dialog.
 */
package google.adv.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import store.appwznakdhab.R;

class RateAppClickListener implements View.OnClickListener {

    final MainActivity menu;
    final Dialog dialog;

    RateAppClickListener(MainActivity menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        menu.soundPool.play(menu.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=store.appwznakdhab"));
        menu.startActivity(intent);
        // Unlike RateClickListener, no pending flag is set; the dialog is dismissed only after the
        // store page has been launched.
        menu.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
        dialog.dismiss();
    }
}
