/*
 * Last step of the answer reveal: re-enables both answer cards and sets isFirstRound once the
 * texts have slid in.
 */
package google.adv.quiz;

class EnableButtonsRunnable implements Runnable {

    final RevealTextRunnable task;

    EnableButtonsRunnable(RevealTextRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.screen.cardOne.setEnabled(true);
        task.screen.cardTwo.setEnabled(true);
        task.screen.isFirstRound = true;
    }
}
