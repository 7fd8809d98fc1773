package google.adv.quiz;

import android.view.View;

class SecondAnswerClickListener implements View.OnClickListener {
	final GameActivity activity;

	SecondAnswerClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Always answers with the second button (index 2), whichever view was clicked.
		activity.onAnswerSelected(activity.answerButtons[2], 2);
	}
}
