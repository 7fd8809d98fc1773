/*
 * Starts the golden quest round from the main menu and closes the menu.
 */
package google.adv.quiz;

import android.content.Intent;
import android.view.View;

import store.appwznakdhab.R;

class MenuPlayClickListener implements View.OnClickListener {

    final MainActivity menu;

    MenuPlayClickListener(MainActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.soundPool.play(menu.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        Intent intent = new Intent(menu.getApplicationContext(), GoldenQuestActivity.class);
        menu.startActivity(intent);
        menu.finish();
        menu.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
        // Button 1 of menuButtons is disabled after finish is requested, so it takes no further
        // tap while the menu closes.
        menu.menuButtons[1].setEnabled(false);
    }
}
