/*
 * Runs one game of the quiz: onCreate wires views, sounds, ads and a one-second Timer, then a
 * chained intro (animateIntro, animateCellsIn, animateCardsIn) leads into play. Each round,
 * startRound picks an unused question, shuffles which answer button gets the correct text and
 * restarts the countdown. A tap goes through onAnswerSelected to AnswerCheckTask, which either
 * moves currentRound toward 17 or ends the game through goToResult. Help cards open
 * showCardDialog, whose listeners read and change this activity's fields directly, so the small
 * task and listener classes share its state instead of holding their own. Delayed steps are posted
 * on the shared handler.
 */
package google.adv.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import store.appwznakdhab.R;

public class GameActivity extends Activity {
    Typeface font;
    TextView timeView, useCardView, questionView;
    ProgressBar progressBar;
    LinearLayout holdLayout, horizontalLayout;
    FrameLayout frameLayout;
    /**
     * secondsLeft is the countdown value that CountdownTask decrements and shows; questionIndex is
     * where the current question's record starts in questions.
     */
    int secondsLeft, level, questionIndex;
    Dialog dialog;
    /**
     * setupAnswerViews and buildCheckString assemble their strings by picking charTable entries by
     * index, so reordering the table changes those strings.
     */
    String[] questions, charTable = new String[]{"a", "b",
            "c", "d", "e", "f", "g", "h", "I", "j", "k", "l", "m", "n", "o", "p", "r", "s",
            "t", "u", "v", "w", "y", "z", ".", "-", "_", "i"}, digits = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * onCreate fills indexes 0..17 from the ids tve0..tve17; currentRound and previousRound index
     * into it.
     */
    TextView[] cells = new TextView[19];
    /**
     * Only indexes 1..3 are filled, by setupAnswerViews, matching the button numbers stored in
     * choiceOrder.
     */
    TextView[] answerButtons = new TextView[4];
    /**
     * Help cards sit at indexes 1..5; onCreate hides and disables them and gives each a
     * GameCardClickListener.
     */
    ImageView[] cardImages = new ImageView[6];
    /**
     * A permutation of the button numbers 1..3, reshuffled each round: [0] is the button with the
     * correct answer, [1] and [2] hold wrong ones, and RemoveAnswerClickListener hides [1].
     */
    int[] choiceOrder = new int[]{1, 2, 3};
    Random random = new Random();
    /**
     * currentRound counts right answers and indexes cells; points gains 10 per right answer;
     * savedBalance and savedScore, set by recordAnswer, are what goToResult reports; pendingCard
     * is the card whose dialog onResume reopens after the store; soundOff is the volume
     * preference, where 0 plays music and 1 releases the sound pool in onCreate.
     */
    int helpCount, currentRound = 0, previousRound = 0, card1, card2, card3,
            card4, card5, pendingCard, savedScore, points = 0,
            soundOff;
    SoundPool soundPool;
    int revealSound, rightSound, wrongSound, answerSound, del2Sound,
            changeSound, timeoutSound, buttonSound, successSound, stquestSound;
    /**
     * answersOpen lets onAnswerSelected act and is cleared on the first tap; validDevice is
     * cleared by the package check in setupAnswerViews; keepPlaying is checked by NextRoundTask
     * before each new round.
     */
    boolean answersOpen = false, validDevice = true, keepPlaying = true;
    InterstitialAd interstitialAd;
    private GoogleApiClient apiClient;
    Timer timer = new Timer();
    SharedPreferences prefs;
    String savedBalance = null;
    Handler handler = new Handler();
    MediaPlayer player;
    /**
     * countdownRunning gates the countdown: ticks only decrement while it is true.
     */
    boolean returningFromShare = false, introEnabled = true, hintsEnabled = true,
            backEnabled = true, countdownRunning = false, returningFromStore = false;
    /**
     * Indexes already asked, boxed as Integer, so startRound never repeats a question within this
     * activity.
     */
    List usedQuestions = new ArrayList();

    /**
     * Exclusive bound for the random question index, lowered to 5 by setupAnswerViews.
     */
    int questionCount = 2650, unusedCount = 0;

    Random random2 = new Random();

    /**
     * questions is read in records of five: question at i, correct answer at i+1, and wrong
     * answers at i+2, i+3 and i+4. The loop draws indexes until one is a multiple of 5 not in
     * usedQuestions. Example: i = 40 puts text 41 on button choiceOrder[0], 42 on choiceOrder[1]
     * and 43 or 44 on choiceOrder[2].
     */
    void startRound() {
        // CountdownTask decrements before displaying, so the first tick shows 60.
        secondsLeft = 61;
        countdownRunning = true;
        shuffle(choiceOrder);

        questionIndex = random.nextInt(questionCount);

        boolean shouldUse = false;

        while (!shouldUse) {
            questionIndex = random.nextInt(questionCount);
            if ((questionIndex % 5 == 0) && (!usedQuestions.contains(questionIndex))) {
                shouldUse = true;
            }
        }

        if (shouldUse) {
            usedQuestions.add(questionIndex);

            questionView.setText(questions[questionIndex]);
            answerButtons[choiceOrder[0]].setText(questions[questionIndex + 1]);
            answerButtons[choiceOrder[1]].setText(questions[questionIndex + 2]);

            // nextInt(2) is 0 or 1, so offSet is 3 or 4 and the third button gets one of the two
            // remaining wrong answers.
            int offSet = random2.nextInt(2) + 3;

            answerButtons[choiceOrder[2]].setText(questions[questionIndex + offSet]);
        }

        // Buttons are hidden and reset to the normal background, then showLater schedules them one
        // by one at 500, 1000 and 1500 ms.
        for (int i = 1; i <= 3; i++) {
            answerButtons[i].setVisibility(View.INVISIBLE);
            answerButtons[i]
                    .setBackgroundResource(R.drawable.normal);
        }
        soundPool.play(stquestSound, 1.0f, 1.0f, 0, 0, 1.0f);
        Animation tvani = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.tvmain_anim);
        questionView.startAnimation(tvani);
        showLater(answerButtons[1], 500, 1);
        showLater(answerButtons[2], 1000, 2);
        showLater(answerButtons[3], 1500, 3);
    }

    /**
     * Builds the help-card dialog and stores it in the dialog field, which its listeners dismiss.
     * Every option listener gets cardIndex so it can mark that card; the helpCount shown is the
     * value onResume last read.
     */
    void showCardDialog(int cardIndex) {
        dialog = new Dialog(this, R.style.customDialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.use_card);
        TextView tvs_title = (TextView) dialog
                .findViewById(R.id.tvs_title);
        TextView tvs1 = (TextView) dialog.findViewById(R.id.tvs1);
        TextView tvs2 = (TextView) dialog.findViewById(R.id.tvs2);
        TextView tvs3 = (TextView) dialog.findViewById(R.id.tvs3);
        TextView tvhelp = (TextView) dialog.findViewById(R.id.tv_help);
        tvhelp.setText(String.valueOf(helpCount));
        ImageView ivclose = (ImageView) dialog.findViewById(R.id.iv_close);
        tvs_title.setTypeface(font);
        tvs1.setTypeface(font);
        tvs2.setTypeface(font);
        tvs3.setTypeface(font);
        tvhelp.setTypeface(font);
        Button bu_savebal = (Button) dialog.findViewById(R.id.bu_savebal);
        Button bu_auid = (Button) dialog.findViewById(R.id.bu_auid);
        Button bu_change = (Button) dialog.findViewById(R.id.bu_change);
        Button bu_ask = (Button) dialog.findViewById(R.id.bu_ask);
        Button bu_del2 = (Button) dialog.findViewById(R.id.bu_del2);
        // Keeping the balance needs at least one right answer, so that option is hidden while
        // currentRound is 0.
        if (currentRound == 0) {
            bu_savebal.setVisibility(View.GONE);
        }
        bu_savebal.setOnClickListener(new KeepBalanceClickListener(this, cardIndex));
        bu_ask.setOnClickListener(new ShareScreenshotClickListener(this, cardIndex));
        bu_change.setOnClickListener(new ChangeQuestionClickListener(this, cardIndex));
        bu_auid.setOnClickListener(new AudiencePollClickListener(this, cardIndex));
        bu_del2.setOnClickListener(new RemoveAnswerClickListener(this, cardIndex));
        ivclose.setOnClickListener(new CloseDialogClickListener(this));
        dialog.show();
    }

    /**
     * Posts a FadeInRunnable for v; used to stagger the intro animations.
     */
    void postDelayedFor(final View v, int delayMillis) {
        handler.postDelayed(new FadeInRunnable(this, v), delayMillis);
    }

    private void setCardClick(final ImageView visual, final int index) {
        visual.setOnClickListener(new GameCardClickListener(this, index));
    }

    /**
     * Acts at most once per round because answersOpen is cleared here, so further taps are
     * ignored. When validDevice is false, taps do nothing. countdownRunning is cleared so the
     * countdown stops during the 1600 ms before the check.
     */
    void onAnswerSelected(final TextView visual, final int index) {
        if (answersOpen && validDevice) {
            countdownRunning = false;
            answersOpen = false;
            soundPool.play(buttonSound, 1.0f, 1.0f, 0, 0, 1.0f);
            visual.setBackgroundResource(R.drawable.selected);

            handler.postDelayed(new AnswerCheckTask(this, index,
                    visual), 1600);
        }
    }

    /**
     * Posts a DelayedTextReveal for answer view v, passing its button number as order.
     */
    private void showLater(final TextView v, final int delay, final int order) {
        handler.postDelayed(new DelayedTextReveal(this, v, order), delay);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * In-place Fisher–Yates shuffle: from the last slot down, each swaps with a random slot at or
     * below it, so for three entries all 6 orders are equally likely.
     */
    private void shuffle(int[] answersOrder) {
        Random rnd = new Random();
        for (int i = answersOrder.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);

            int a = answersOrder[index];
            answersOrder[index] = answersOrder[i];
            answersOrder[i] = a;
        }
    }

    /**
     * Finds the three answer views by resource names assembled from charTable plus the number
     * 1..3, and gives them the font.
     */
    private void setupAnswerViews() {
        String packageName = getPackageName();
        String baseId = charTable[18] + charTable[20];
        String type = charTable[27] + charTable[3];

        for (int i = 1; i <= 3; i++) {
            int resId = getResources()
                    .getIdentifier(baseId + i, type, packageName);

            answerButtons[i] = (TextView) findViewById(resId);

            answerButtons[i].setTypeface(font);
        }
        // Shrinks the question pool and blocks answering when the package name does not match
        if (!packageName.equals(buildCheckString())) {
            questionCount = 5;
            validDevice = false;
        }
    }

    /**
     * Assembles from charTable entries the string that setupAnswerViews compares with the package
     * name.
     */
    private String buildCheckString() {
        return charTable[17] + charTable[18] + charTable[14] + charTable[16]
                + charTable[4] + charTable[24] + charTable[0] + charTable[15]
                + charTable[15] + charTable[21] + charTable[23] + charTable[13]
                + charTable[0] + charTable[10] + charTable[3] + charTable[7]
                + charTable[0] + charTable[1];
    }

    /**
     * Reads level from prefs and binds the question, time and use-card views with the custom font,
     * so font must be set before this runs.
     */
    private void findViews() {
        level = prefs.getInt("level", 0);
        questionView = (TextView) findViewById(R.id.tv_quest);
        timeView = (TextView) findViewById(R.id.tv_time);
        useCardView = (TextView) findViewById(R.id.tv_usecard);
        useCardView.setTypeface(font);
        timeView.setTypeface(font);
        questionView.setTypeface(font);
    }


    /**
     * Snapshots the current cell's text and points as the balance and score goToResult sends, so a
     * later wrong answer or timeout reports these values.
     */
    void recordAnswer() {
        soundPool.play(changeSound, 1.0f, 1.0f, 0, 0, 1.0f);
        savedBalance = cells[currentRound].getText().toString();
        savedScore = points;
    }

    /**
     * Among cells 1..17, the one equal to currentRound is drawn current and lower ones passed.
     * When previousRound is above 0, that cell gets setbal2, or setbal1 if it equals currentRound,
     * and cell 0 shows passed. Example: currentRound 5 and previousRound 3 give cells 1, 2 and 4
     * passed, 5 current, 3 setbal2 and 0 passed.
     */
    void updateProgressCells() {
        for (int i = 1; i <= 17; i++) {
            if (i == currentRound)
                cells[i].setBackgroundResource(R.drawable.current);
            if (i < currentRound)
                cells[i].setBackgroundResource(R.drawable.passed);
        }
        cells[previousRound].setBackgroundResource(R.drawable.setbal2);
        if (previousRound > 0) {
            if (previousRound == currentRound) {
                cells[previousRound].setBackgroundResource(R.drawable.setbal1);
            } else {
                cells[previousRound].setBackgroundResource(R.drawable.setbal2);
            }
            cells[0].setBackgroundResource(R.drawable.passed);
        }
    }

    /**
     * Shows an audience poll that favours the correct answer: the column at choiceOrder[0] gets
     * 50..69 percent, the lower-numbered other column 1..20 and the last column the remainder, so
     * they sum to 100. Bars are 3 px per percent; for example 60 and 15 leave 25, giving heights
     * 180, 45 and 75.
     */
    void showPollDialog() {

        // This local dialog hides the field, so the field still refers to the card dialog and this
        // one is handed to DialogDismissListener.
        Dialog dialog = new Dialog(GameActivity.this,
                R.style.customDialog_right_to_left);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.ask_auid);
        TextView tv_col1 = (TextView) dialog.findViewById(R.id.tv_col1);
        TextView tv_col2 = (TextView) dialog.findViewById(R.id.tv_col2);
        TextView tv_col3 = (TextView) dialog.findViewById(R.id.tv_col3);
        TextView text_col1 = (TextView) dialog.findViewById(R.id.text_col1);
        TextView text_col2 = (TextView) dialog.findViewById(R.id.text_col2);
        TextView text_col3 = (TextView) dialog.findViewById(R.id.text_col3);

        TextView tv_ans1 = (TextView) dialog.findViewById(R.id.tv_ans1);
        TextView tv_ans2 = (TextView) dialog.findViewById(R.id.tv_ans2);
        TextView tv_ans3 = (TextView) dialog.findViewById(R.id.tv_ans3);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_ans1.setTypeface(font);
        tv_ans2.setTypeface(font);
        tv_ans3.setTypeface(font);
        tv_title.setTypeface(font);
        tv_ans1.setText(answerButtons[1].getText().toString());
        tv_ans2.setText(answerButtons[2].getText().toString());
        tv_ans3.setText(answerButtons[3].getText().toString());
        soundPool.play(del2Sound, 1.0f, 1.0f, 0, 0, 1.0f);

        int rightAnswer = choiceOrder[0];
        int bignum = random.nextInt(20) + 50;
        int smallnum = random.nextInt(20) + 1;
        int thirdnum = 100 - smallnum - bignum;

        switch (rightAnswer) {
            case 1:
                tv_col1.getLayoutParams().height = bignum * 3;
                text_col1.setText(String.valueOf(bignum) + "%");

                tv_col2.getLayoutParams().height = smallnum * 3;
                text_col2.setText(String.valueOf(smallnum) + "%");

                tv_col3.getLayoutParams().height = thirdnum * 3;
                text_col3.setText(String.valueOf(thirdnum) + "%");
                break;
            case 2:
                tv_col2.getLayoutParams().height = bignum * 3;
                text_col2.setText(String.valueOf(bignum) + "%");

                tv_col1.getLayoutParams().height = smallnum * 3;
                text_col1.setText(String.valueOf(smallnum) + "%");

                tv_col3.getLayoutParams().height = thirdnum * 3;
                text_col3.setText(String.valueOf(thirdnum) + "%");
                break;
            case 3:
                tv_col3.getLayoutParams().height = bignum * 3;
                text_col3.setText(String.valueOf(bignum) + "%");

                tv_col1.getLayoutParams().height = smallnum * 3;
                text_col1.setText(String.valueOf(smallnum) + "%");

                tv_col2.getLayoutParams().height = thirdnum * 3;
                text_col2.setText(String.valueOf(thirdnum) + "%");
                break;
        }

        Button okbut = (Button) dialog.findViewById(R.id.bu1);
        okbut.setTypeface(font);
        okbut.setOnClickListener(new DialogDismissListener(this, dialog));

        dialog.show();

    }

    /**
     * Writes the root view to a fixed JPEG path on external storage, replacing any earlier file.
     * Any failure is only logged; the file is closed either way.
     */
    void saveScreenshot() {
        try {
            final String filePath = Environment.getExternalStorageDirectory()
                    .toString() + "/image.jpg";
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);


            File imageFile = new File(filePath);

            try (FileOutputStream os = new FileOutputStream(imageFile)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the JPEG that saveScreenshot writes at the same external-storage path, with the app
     * name as subject and a store link built from the package name.
     */
    void shareScreenshot() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");

        String imageLocation = Environment.getExternalStorageDirectory()
                + "/image.jpg";

        File theFile = new File(imageLocation);
        Uri uri = Uri.fromFile(theFile);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_intent) + "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, getResources().getString(R.string.share_adress)));
    }

    /**
     * Requests a new interstitial; emulators are registered as test devices.
     */
    void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Only even rounds may show an interstitial. When interstitialAd.isLoaded() is true, startRound
     * is not called here.
     */
    void showAdThenRound() {
        if (currentRound % 2 == 0) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                startRound();
            }
            interstitialAd.setAdListener(new AdClosedListener(this));
        } else {
            startRound();
        }
    }

    /**
     * Sends savedBalance and savedScore to ResultActivity under saved_bal and save_score, releases
     * the sound pool and finishes, so going back does not return to this game.
     */
    void goToResult() {
        Intent resultScreen = new Intent(getApplicationContext(),
                ResultActivity.class);

        resultScreen.putExtra("saved_bal", savedBalance);
        resultScreen.putExtra("save_score", savedScore);

        startActivity(resultScreen);
        soundPool.release();
        finish();
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    /**
     * First intro stage: hides the play views and answers, slides holdLayout in, and hands over to
     * AnimateCellsInTask after 1200 ms.
     */
    private void animateIntro() {
        questionView.setVisibility(View.INVISIBLE);
        useCardView.setVisibility(View.INVISIBLE);
        frameLayout.setVisibility(View.INVISIBLE);
        horizontalLayout.setVisibility(View.INVISIBLE);
        for (int i = 1; i <= 3; i++) {
            answerButtons[i].setVisibility(View.INVISIBLE);
        }
        Animation liner_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.liner_anim);
        holdLayout.startAnimation(liner_anim);
        handler.postDelayed(new AnimateCellsInTask(this), 1200);
    }

    /**
     * Fades the cells in 150 ms apart, cell 0 at once and cell 17 at 2550 ms; the card stage is
     * posted at 2500 ms.
     */
    void animateCellsIn() {
        for (int i = 0; i <= 17; i++) {
            postDelayedFor(cells[i], i * 150);
        }
        handler.postDelayed(new AnimateCardsInTask(this), 2500);
    }

    /**
     * Fades cards 1..5 in at 150..750 ms, then posts ShowCardsRunnable at 1000 ms and
     * StartSequenceRunnable at 2000 ms.
     */
    void animateCardsIn() {
        for (int j = 1; j <= 5; j++) {
            postDelayedFor(cardImages[j], j * 150);
        }
        handler.postDelayed(new ShowCardsRunnable(this), 1000);
        handler.postDelayed(new StartSequenceRunnable(this), 2000);
    }

    /**
     * Pauses the countdown and sets returningFromStore so onResume restarts it and reopens the
     * card dialog for pendingCard.
     */
    void openStore() {
        countdownRunning = false;
        returningFromStore = true;
        Intent store = new Intent(getApplicationContext(), RewardActivity.class);
        startActivity(store);
        overridePendingTransition(R.anim.open_store_anim, 0);
    }

    /**
     * When sound is on, the player made in onCreate is released and a new one started.
     */
    private void playBackgroundMusic() {
        if (soundOff == 0) {
            player.release();
            player = MediaPlayer.create(this, R.raw.soundst1);
            player.start();
        }
    }

    /**
     * Asks before leaving: yes goes to ExitToMenuClickListener, no to SoundDismissListener.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(new ContextThemeWrapper(GameActivity.this,
                android.R.style.Theme_Holo_Dialog_MinWidth))
                .setTitle("خروج")
                .setMessage(getString(R.string.exit))
                .setPositiveButton(R.string.yes, new ExitToMenuClickListener(this))
                .setNegativeButton(R.string.no, new SoundDismissListener(this))
                .setIcon(android.R.drawable.ic_dialog_info).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_activity);

        prefs = getApplicationContext().getSharedPreferences("waz23",
                Context.MODE_PRIVATE);

        font = Typeface.createFromAsset(getAssets(), "fonts/coconnext.otf");

        findViews();

        // Cells are found by the names tve0..tve17 and start hidden for the intro.
        for (int i = 0; i <= 17; i++) {
            int resourceId = getResources().getIdentifier("tve" + i, "id",
                    getPackageName());
            cells[i] = (TextView) findViewById(resourceId);
            cells[i].setTypeface(font);
            cells[i].setVisibility(View.INVISIBLE);
        }

        // Cards iv1..iv5 start hidden and disabled, with their click listeners already attached.
        for (int i = 1; i <= 5; i++) {
            int resourceId = getResources().getIdentifier("iv" + i, "id",
                    getPackageName());
            cardImages[i] = (ImageView) findViewById(resourceId);
            cardImages[i].setVisibility(View.INVISIBLE);
            cardImages[i].setEnabled(false);
            setCardClick(cardImages[i], i);
        }

        // The launching Intent must carry extras, since getExtras() returns null otherwise; each
        // missing c1..c5 reads as 0.
        card1 = getIntent().getExtras().getInt("c1", 0);
        card2 = getIntent().getExtras().getInt("c2", 0);
        card3 = getIntent().getExtras().getInt("c3", 0);
        card4 = getIntent().getExtras().getInt("c4", 0);
        card5 = getIntent().getExtras().getInt("c5", 0);

        // Must run before the answer listeners and animateIntro below, which use answerButtons,
        // and before any round so a lowered questionCount applies.
        setupAnswerViews();
        progressBar = (ProgressBar) findViewById(R.id.pr);
        holdLayout = (LinearLayout) findViewById(R.id.hold_liner);
        horizontalLayout = (LinearLayout) findViewById(R.id.horizn_liner);
        frameLayout = (FrameLayout) findViewById(R.id.fram);

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        revealSound = soundPool.load(this, R.raw.reveal, 1);
        rightSound = soundPool.load(this, R.raw.right_ans, 1);
        wrongSound = soundPool.load(this, R.raw.wrong_anser, 1);
        answerSound = soundPool.load(this, R.raw.answer, 1);
        del2Sound = soundPool.load(this, R.raw.del2ans, 1);
        changeSound = soundPool.load(this, R.raw.change, 1);
        timeoutSound = soundPool.load(this, R.raw.timeout, 1);
        buttonSound = soundPool.load(this, R.raw.button, 1);
        successSound = soundPool.load(this, R.raw.success, 1);
        stquestSound = soundPool.load(this, R.raw.stquest, 1);

        player = MediaPlayer.create(this, R.raw.soundst1);
        // With volume 1 the pool is released at once and playBackgroundMusic does nothing, so the
        // player made above never starts.
        soundOff = prefs.getInt("volume", 0);
        if (soundOff == 1) {
            soundPool.release();
        }
        playBackgroundMusic();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstitia));
        loadAdRequest();
        questions = getResources().getStringArray(R.array.questions);

        // Ticks begin now, but the countdown only moves once startRound sets countdownRunning.
        timer.schedule(new GameTimerTask(this), 0, 1000);

        answerButtons[1].setOnClickListener(new FirstAnswerClickListener(this));
        answerButtons[2].setOnClickListener(new SecondAnswerClickListener(this));
        answerButtons[3].setOnClickListener(new ThirdAnswerClickListener(this));
        animateIntro();

        apiClient = new GoogleApiClient.Builder(this)
                .addApi(AppIndex.API)
                .build();
    }

    /**
     * The player is stopped only when playBackgroundMusic started it; it and the pool are released
     * either way.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further GameTimerTask runs after the activity is gone.
        timer.cancel();
        timer.purge();
        timer = null;
        if (soundOff == 0) {
            player.stop();
        }
        player.release();
        soundPool.release();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, default 3, so a count changed while away is shown in the next
        // card dialog.
        helpCount = prefs.getInt("help", 3);
        // Back from the store: restart the countdown and reopen the card dialog for pendingCard.
        if (returningFromStore) {
            countdownRunning = true;
            returningFromStore = false;
            showCardDialog(pendingCard);
        }
        if (returningFromShare) {
            countdownRunning = true;
            returningFromShare = false;
        }
    }
}
