/*
 * Delayed step after the countdown reaches zero that opens the result screen through the activity.
 */
package google.adv.quiz;

class NavigateTask implements Runnable {
    final CountdownTask countdownTask;

    NavigateTask(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.owner.owner.goToResult();
    }
}
