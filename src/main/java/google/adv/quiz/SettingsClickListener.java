/*
 * Opens the settings dialog from the main menu; no click sound is played here.
 */
package google.adv.quiz;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {

    final MainActivity menu;

    SettingsClickListener(MainActivity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.showSettingsDialog();
    }
}
