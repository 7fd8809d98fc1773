/*
 * From the reward screen, shares the app link through a chooser and marks a share as pending so
 * the away counting starts.
 */
package google.adv.quiz;

import android.content.Intent;
import android.view.View;

import store.appwznakdhab.R;

class ShareClickListener implements View.OnClickListener {

    final RewardActivity screen;

    ShareClickListener(RewardActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        screen.pendingShare = true;
        // Same pair of flags as the rate and developer listeners: pendingShare names the action,
        // and countingAway starts the tick counting.
        screen.countingAway = true;
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                screen.getResources().getString(R.string.app_name));
        // The link is built from getPackageName, while the menu share uses a fixed id;
        // share_intent_text is joined without a separator.
        share.putExtra(android.content.Intent.EXTRA_TEXT,
                screen.getResources().getString(R.string.share_intent_text)
                        + "https://play.google.com/store/apps/details?id="
                        + screen.getPackageName());
        screen.startActivity(Intent.createChooser(share,
                screen.getResources().getString(R.string.app_name)));
    }
}
