package google.adv.quiz;

/**
 * Runs on the UI thread, so tapCount is changed only there.
 */
class ScoreTickRunnable implements Runnable {

    final ScoreTimerTask task;

    ScoreTickRunnable(ScoreTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Counts timer ticks only after one of the reward actions was started.
        if (task.owner.pendingShare) {
            task.owner.tapCount++;
        }
    }
}
