package google.adv.quiz;

import android.view.View;

class CardClickListener implements View.OnClickListener {
	final GameActivity activity;

	CardClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Always answers with the third button (index 2), whichever view was clicked.
		activity.onAnswerSelected(activity.answerButtons[2], 2);
	}
}
