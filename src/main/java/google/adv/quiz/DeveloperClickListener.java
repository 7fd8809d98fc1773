/*
 * Opens the developer's store page from the reward screen and records that the player left for it.
 */
package google.adv.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import store.appwznakdhab.R;

class DeveloperClickListener implements View.OnClickListener {

    final RewardActivity screen;

    DeveloperClickListener(RewardActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        // pendingDownload names which outside action was taken; pendingRate and pendingShare play
        // the same part in the sibling listeners.
        screen.pendingDownload = true;
        // countingAway makes AwayTickRunnable count timer ticks from this point on.
        screen.countingAway = true;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=sample_studio"));
        screen.startActivity(intent);
        // The custom transition is set right after startActivity so it applies to this launch.
        screen.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }
}
