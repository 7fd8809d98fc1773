/*
 * Returns from the result screen to the main menu, stopping the music and finishing the result
 * screen.
 */
package google.adv.quiz;

import android.content.Intent;
import android.view.View;

import store.appwznakdhab.R;

class ResultMenuClickListener implements View.OnClickListener {

    final ResultActivity screen;

    ResultMenuClickListener(ResultActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The click sound starts before the music stops; the two use separate players, so stopping
        // one leaves the other playing.
        screen.soundPool.play(screen.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        screen.music.stop();
        Intent intent = new Intent(screen.getApplicationContext(), MainActivity.class);
        screen.startActivity(intent);
        screen.finish();
        screen.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }
}
