/*
 * From the main menu, plays the click sound and opens the developer's store page, without touching
 * any reward state.
 */
package google.adv.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import store.appwznakdhab.R;

class DeveloperPageClickListener implements View.OnClickListener {

    final MainActivity menu;

    DeveloperPageClickListener(MainActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.soundPool.play(menu.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=sample_studio"));
        menu.startActivity(intent);
        // Called right after startActivity so the slide animations replace the default transition.
        menu.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }
}
