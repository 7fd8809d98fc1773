/*
 * Closes RewardActivity when run, so the close can be posted or delayed.
 */
package google.adv.quiz;

class FinishRunnable implements Runnable {

    final RewardActivity screen;

    FinishRunnable(RewardActivity screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.finish();
    }
}
