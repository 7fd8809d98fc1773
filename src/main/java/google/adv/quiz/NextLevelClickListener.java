/*
 * Leaves the golden quest round for GameActivity, carrying the five per-round flags as extras c1
 * to c5.
 */
package google.adv.quiz;

import android.content.Intent;
import android.view.View;

import store.appwznakdhab.R;

class NextLevelClickListener implements View.OnClickListener {

    final GoldenQuestActivity screen;

    NextLevelClickListener(GoldenQuestActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Background music is stopped first so it does not carry over into the next screen.
        screen.bgPlayer.stop();
        screen.soundPool.play(screen.buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        Intent intent = new Intent(screen.getApplicationContext(), GameActivity.class);
        // Each flag is 1 if that round was answered right in AnswerClickListener, else whatever it
        // held before; for example, right answers in rounds 1 and 4 send c1 and c4 as 1.
        intent.putExtra("c1", screen.flagOne);
        intent.putExtra("c2", screen.flagTwo);
        intent.putExtra("c3", screen.flagThree);
        intent.putExtra("c4", screen.flagFour);
        intent.putExtra("c5", screen.flagFive);
        screen.startActivity(intent);
        screen.finish();
        screen.overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }
}
