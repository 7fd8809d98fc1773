/*
 * Runnable that, when run, calls animateCellsIn on the GameActivity it was built with.
 */
package google.adv.quiz;

class AnimateCellsInTask implements Runnable {
    final GameActivity activity;

    AnimateCellsInTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animateCellsIn();
    }
}
