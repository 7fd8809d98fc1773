package google.adv.quiz;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.games.Games;

import store.appwznakdhab.R;

/**
 * Submits totalScore to the leaderboard named by leaderboard__.
 */
class SaveScoreClickListener implements View.OnClickListener {

    final ResultActivity screen;

    SaveScoreClickListener(ResultActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // connect() is called before the check on isConnected().
        screen.apiClient.connect();
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        // When isConnected() is false, no score is sent, no toast is shown and no flag is written.
        if (screen.apiClient.isConnected()) {
            Games.Leaderboards.submitScore(screen.apiClient,
                    screen.getString(R.string.leaderboard__),
                    screen.totalScore);
            Toast.makeText(screen.getApplicationContext(),
                    "تم حفظ النقاط بنجاح", Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor editor = screen.prefs.edit();
            // "apply_connect_2" records that a save succeeded.
            editor.putInt("apply_connect_2", 1);
            editor.apply();
        }
    }
}
