/*
 * Timer task for RewardActivity that moves each tick onto the UI thread through AwayTickRunnable.
 */
package google.adv.quiz;

import java.util.TimerTask;

class AwayTimerTask extends TimerTask {

    final RewardActivity owner;

    AwayTimerTask(RewardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runOnUiThread(new AwayTickRunnable(this));
    }
}
