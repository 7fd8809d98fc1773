/*
 * From the menu dialog, shares a plain-text invitation with this app's store link through a system
 * chooser, then closes the dialog.
 */
package google.adv.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import store.appwznakdhab.R;

class ShareAppClickListener implements View.OnClickListener {

    final MainActivity menu;
    final Dialog dialog;

    ShareAppClickListener(MainActivity menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        menu.soundPool.play(menu.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        // ACTION_SEND with text/plain lets any text-sharing app receive it.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                menu.getResources().getString(R.string.app_name));
        // share_intent2 is joined directly to the link, so any spacing must come from the string
        // resource.
        share.putExtra(android.content.Intent.EXTRA_TEXT,
                menu.getResources().getString(R.string.share_intent2)
                        + "https://play.google.com/store/apps/details?id=store.appwznakdhab");
        // The chooser title is the app name, which is also used as the subject.
        menu.startActivity(Intent.createChooser(share,
                menu.getResources().getString(R.string.app_name)));
        dialog.dismiss();
    }
}
