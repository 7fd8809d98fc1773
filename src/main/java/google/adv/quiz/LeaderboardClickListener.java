/*
 * Tries to open the Play Games leaderboard from the menu and remembers that the player got
 * connected.
 */
package google.adv.quiz;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.games.Games;

import store.appwznakdhab.R;

/**
 * Opens the leaderboard only when isConnected() returns true.
 */
class LeaderboardClickListener implements View.OnClickListener {

    final MainActivity menu;

    LeaderboardClickListener(MainActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.soundPool.play(menu.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        // connect() starts asynchronously, so the check below succeeds only if the client was
        // already connected when tapped.
        menu.apiClient.connect();
        if (menu.apiClient.isConnected()) {
            // The leaderboard screen is started with request code 100, which its result comes back
            // under.
            menu.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(menu.apiClient,
                    menu.getString(R.string.leaderboard__)), 100);
            SharedPreferences.Editor editor = menu.prefs.edit();
            // apply_connect is set to 1 only after a successful open; a failed check writes
            // nothing.
            editor.putInt("apply_connect", 1);
            editor.apply();
        }
    }
}
