package google.adv.quiz;

/**
 * Posted by the step-3 reveal; sets answersOpen on the owning activity.
 */
class IntroDoneTask implements Runnable {
    final DelayedTextReveal revealTask;

    IntroDoneTask(DelayedTextReveal revealTask) {
        this.revealTask = revealTask;
    }

    @Override
    public void run() {
        revealTask.activity.answersOpen = true;
    }
}
