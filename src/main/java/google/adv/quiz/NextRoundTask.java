/*
 * Continues after a right answer: up to round 17, with keepPlaying set, the next round starts,
 * maybe after an ad; past it, the top prize text becomes the saved balance and the result screen
 * opens.
 */
package google.adv.quiz;

class NextRoundTask implements Runnable {
    final AnswerCheckTask answerTask;

    NextRoundTask(AnswerCheckTask answerTask) {
        this.answerTask = answerTask;
    }

    @Override
    public void run() {
        if (answerTask.activity.currentRound <= 17
                && answerTask.activity.keepPlaying)
            answerTask.activity.showAdThenRound();
        else {
            answerTask.activity.soundPool.play(
                    answerTask.activity.timeoutSound, 1.0f, 1.0f, 0, 0,
                    1.0f);
            answerTask.activity.savedBalance = ResultActivity.bigPrizeText;
            answerTask.activity.goToResult();
        }
    }
}
