package google.adv.quiz;

/**
 * Runs on the UI thread, so secondsAway is changed only there.
 */
class AwayTickRunnable implements Runnable {

    final AwayTimerTask task;

    AwayTickRunnable(AwayTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Counts timer ticks only after one of the reward actions was started.
        if (task.owner.countingAway) {
            task.owner.secondsAway++;
        }
    }
}
