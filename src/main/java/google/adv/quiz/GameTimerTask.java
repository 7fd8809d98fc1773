/*
 * Timer task for GameActivity; each tick runs CountdownTask on the UI thread, where views may be
 * changed.
 */
package google.adv.quiz;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {

    final GameActivity owner;

    GameTimerTask(GameActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runOnUiThread(new CountdownTask(this));
    }
}
