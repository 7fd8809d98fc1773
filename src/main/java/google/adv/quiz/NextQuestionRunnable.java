/*
 * Runs half a second after an answer: the fifth answer brings the interstitial, and earlier ones
 * start a new round.
 */
package google.adv.quiz;

class NextQuestionRunnable implements Runnable {

    final AnswerClickListener click;

    NextQuestionRunnable(AnswerClickListener click) {
        this.click = click;
    }

    @Override
    public void run() {
        if (click.screen.answerCount == 5) {
            click.screen.showInterstitial();
        } else {
            click.screen.newRound();
        }
    }
}
