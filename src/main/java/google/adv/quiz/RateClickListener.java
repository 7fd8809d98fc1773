/*
 * From the reward screen, opens this app's store listing and marks a rating as pending.
 */
package google.adv.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import store.appwznakdhab.R;

class RateClickListener implements View.OnClickListener {

    final RewardActivity screen;

    RateClickListener(RewardActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        // pendingRate names which outside action was taken, alongside pendingDownload and
        // pendingShare set by the sibling listeners.
        screen.pendingRate = true;
        // countingAway is what makes AwayTickRunnable start counting ticks.
        screen.countingAway = true;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=store.appwznakdhab"));
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }
}
