/*
 * Runnable that, when run, calls animateCardsIn on the GameActivity it was built with.
 */
package google.adv.quiz;

class AnimateCardsInTask implements Runnable {
    final GameActivity activity;

    AnimateCardsInTask(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animateCardsIn();
    }
}
