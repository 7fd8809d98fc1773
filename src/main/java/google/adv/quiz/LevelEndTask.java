/*
 * Delayed step after a wrong answer that opens the result screen through the activity.
 */
package google.adv.quiz;

class LevelEndTask implements Runnable {
    final AnswerCheckTask answerTask;

    LevelEndTask(AnswerCheckTask answerTask) {
        this.answerTask = answerTask;
    }

    @Override
    public void run() {
        answerTask.activity.goToResult();
    }
}
