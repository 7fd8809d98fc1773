/*
 * Toggles menu sound on the main screen, keeping the choice in the "volume" preference, where 0
 * means on and 1 means off. Turning it off swaps the icon, saves 1 and releases the pool. Turning
 * it on swaps the icon back, saves 0 and builds a new pool, with this object as its load listener
 * so the click sound plays once it is ready.
 */
package google.adv.quiz;

import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import store.appwznakdhab.R;

class SoundToggleClickListener implements View.OnClickListener, SoundPool.OnLoadCompleteListener {

    final MainActivity menu;
    final ImageView soundIcon;

    SoundToggleClickListener(MainActivity menu, ImageView soundIcon) {
        this.menu = menu;
        this.soundIcon = soundIcon;
    }

    @Override
    public void onClick(View view) {
        // A missing key reads as 0, so the first tap turns sound off; any stored value other than
        // 0 or 1 does nothing.
        int state = menu.prefs.getInt("volume", 0);
        if (state == 0) {
            soundIcon.setBackgroundResource(R.drawable.sound_off);
            menu.saveInt("volume", 1);
            Toast.makeText(menu.getApplicationContext(),
                    "تم ايقاف الصوت", Toast.LENGTH_SHORT).show();
            // After release, menu.soundPool still refers to the released pool until sound is
            // turned back on.
            menu.soundPool.release();
        } else if (state == 1) {
            soundIcon.setBackgroundResource(R.drawable.sound);
            menu.saveInt("volume", 0);
            Toast.makeText(menu.getApplicationContext(),
                    "تم تشغيل الصوت", Toast.LENGTH_SHORT).show();
            // A fresh pool is built because the old one may have been released. The click sound is
            // reloaded into the new pool and plays once it is loaded.
            menu.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
            menu.soundPool.setOnLoadCompleteListener(this);
            menu.clickSoundId = menu.soundPool.load(menu.getApplicationContext(), R.raw.button, 1);
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Plays whichever sample finished loading, here the reloaded click sound, as feedback for
        // switching sound on.
        soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
