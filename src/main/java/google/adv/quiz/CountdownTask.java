package google.adv.quiz;

class CountdownTask implements Runnable {
    final GameTimerTask owner;

    CountdownTask(GameTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Ticks only while countdownRunning is true. Choosing an answer or opening the store clears
        // it, which pauses the countdown.
        if (owner.owner.countdownRunning) {
            owner.owner.secondsLeft--;
            owner.owner.progressBar.setProgress(owner.owner.secondsLeft);
            owner.owner.timeView.setText(String.valueOf(owner.owner.secondsLeft));
            // countdownRunning is cleared first so later ticks stop decrementing. The result screen
            // opens 500 ms after the timeout sound.
            if (owner.owner.secondsLeft == 0) {
                owner.owner.countdownRunning = false;
                owner.owner.soundPool.play(owner.owner.timeoutSound, 1.0f, 1.0f, 0, 0, 1.0f);
                owner.owner.handler.postDelayed(new NavigateTask(this),
                        500);
            }
        }
    }
}
