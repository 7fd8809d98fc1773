/*
 * Runs one question screen. onCreate sets up the full-screen layout, fonts, ads, sounds and card
 * images, then calls newRound. newRound draws a random number that has not come up before, records
 * it, and schedules the two answer cards and the question text to appear. The activity hands
 * itself to the click listeners and runnables it creates. showInterstitial shows a loaded
 * interstitial ad, or else goes straight to showResult, which hides the cards and shows the golden
 * count and the action button. Pressing back stops the music and returns to MainActivity, going
 * through the interstitial when one is loaded.
 */
package google.adv.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import store.appwznakdhab.R;

public class GoldenQuestActivity extends Activity{
	
	MediaPlayer bgPlayer;
	SoundPool soundPool;
	/**
	 * Ids returned by soundPool.load in onCreate; play takes them to pick the sound.
	 */
	int confSoundId, winSoundId,questSoundId,buttonSoundId;
	int flagOne,flagTwo,flagThree,flagFour,flagFive;
	SharedPreferences prefs;
	InterstitialAd mInterstitialAd;
	TextView mainText,cardOne,cardTwo;
	private TextView goldenView;
	String[] questions;
	String[] fillerTokens = {"g4f34$#", "hejay445#%", "jeet2@543","3651gge3$%","@@#jlkdj)$5","sdfg54%%#g",
			"2352fg4$6f","353$53g","g35364%"};
	/**
	 * Filled at indices 1 to 5 from the views iv1 to iv5; index 0 stays null.
	 */
	ImageView[] cardImages = new ImageView[6];
	private Button actionButton;
	Typeface font;
	Random rng = new Random();
	int pick;
	/**
	 * Upper bound for pick: nextInt(200) + 1 yields 1 to 200.
	 */
	int maxRandom = 200;
	
	String[] letters = {"a","b","c","d","e","f","g","h","I","j","k","l","m","n",
			"o","p","r","s","t","u",
			"v","w","y","z",".","-","_","i"};
	
	int answerCount = 0;
	int goldenCount = 0;
	boolean isFirstRound =true;
	Handler handler = new Handler();
	
	/**
	 * Holds every pick drawn so far, so newRound never repeats a value during this activity's
	 * lifetime.
	 */
	List usedValues = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_tr);
		
		font = Typeface.createFromAsset(getAssets(), "fonts/coconnext.otf");
		// Private preferences file that holds the "volume" setting read below.
		prefs = this.getApplicationContext().getSharedPreferences("waz23",
				Context.MODE_PRIVATE);

		mainText = (TextView) findViewById(R.id.tv_main);
		cardOne = (TextView) findViewById(R.id.tv1);
		cardTwo = (TextView) findViewById(R.id.tv2);
		goldenView = (TextView) findViewById(R.id.tv_golden);
		actionButton = (Button) findViewById(R.id.bu1);
		
		actionButton.setVisibility(View.INVISIBLE);
		goldenView.setVisibility(View.INVISIBLE);
		
		applyFonts();
		// Question Arrays
		questions = getResources().getStringArray(R.array.firstquest);

	

		for (int i = 1; i <= 5; i++) {

			int image_id = getResources().getIdentifier("iv" + i, "id",
					getPackageName());

			cardImages[i] = (ImageView) this.findViewById(image_id);

		}
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.Interstitia));
		loadInterstitial();
		
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		confSoundId = soundPool.load(this, R.raw.conf, 1);

		winSoundId = soundPool.load(this, R.raw.wtr, 1);

		questSoundId = soundPool.load(this, R.raw.stquest, 1);

		buttonSoundId = soundPool.load(this, R.raw.button, 1);

		bgPlayer = MediaPlayer.create(this, R.raw.soundst1);

		flagOne = 0;
		flagTwo = 0;
		flagThree = 0;
		flagFour = 0;
		flagFive = 0; 
		
		// A stored volume of 1 releases the sound pool and leaves the background music off; any
		// other value, including the default 0, starts the music.
		if (prefs.getInt("volume", 0) == 1) {
			soundPool.release();
			
		} else {
			bgPlayer.start();
		}

		// The first round is drawn before the listeners are attached, but its cards stay hidden
		// for at least 700 ms.
		newRound();
		
		cardOne.setOnClickListener(new FirstChoiceClickListener(this));
		
		cardTwo.setOnClickListener(new SecondChoiceClickListener(this));
		
		actionButton.setOnClickListener(new NextLevelClickListener(this));
	}
	
	/**
	 * Replaces the card's listener with an AnswerClickListener that carries the answer index, then
	 * fires it at once with performClick; later taps on the card go to the same listener.
	 */
	final void bindCardClick(TextView card, int index) {
	    card.setOnClickListener(new AnswerClickListener(this, index, card));
	    card.performClick();
	}
	
	final void newRound(){
		
		cardOne.setVisibility(View.INVISIBLE);
		cardTwo.setVisibility(View.INVISIBLE);
		mainText.setVisibility(View.INVISIBLE);
		
		cardOne.setBackgroundResource(R.drawable.normal);
		cardTwo.setBackgroundResource(R.drawable.normal);
		
		// This draw is always overwritten inside the loop below.
		pick = rng.nextInt(maxRandom) + 1;
		
		// Draw until a value not used in an earlier round comes up
		boolean endoflist = false;
		// For example, if usedValues holds {5, 17} and the draw gives 17, the loop draws again; a
		// draw of 42 ends the loop and is kept.
		while (endoflist == false) {

			pick = rng.nextInt(maxRandom) + 1;

			if (usedValues.contains(pick) == false) {

				endoflist = true;
			}
		}
		// Always true once the loop has exited.
		if (endoflist == true) {

			usedValues.add(pick);

			// Staggered timing: the question text runs at 200 ms, card one at 700 ms and card two
			// at 1000 ms.
			revealCardDelayed(cardOne, 700, 1);
			revealCardDelayed(cardTwo, 1000, 2);
			handler.postDelayed(new ShowQuestionRunnable(this), 200);

		}
	}
private void revealCardDelayed(TextView card, int delay, int order) {

	    handler.postDelayed(new RevealTextRunnable(this, card, order), delay);
	}

final void showResult() {
    soundPool.play(questSoundId, 1, 1, 0, 0, 1f);
    
    // One Animation instance drives both the button and the golden label, so they animate in step.
    Animation anim = AnimationUtils.loadAnimation(GoldenQuestActivity.this.getApplicationContext(), R.anim.tvmain_anim);
	actionButton.startAnimation(anim);
	goldenView.startAnimation(anim);
	// Shows the goldenc string, a space, then goldenCount, e.g. a count of 3 ends the text with "
	// 3".
	goldenView.setText(getString(R.string.goldenc) + " " + String.valueOf(goldenCount));
	mainText.setText("");
	cardOne.setVisibility(View.INVISIBLE);
	cardTwo.setVisibility(View.INVISIBLE);
	actionButton.setVisibility(View.VISIBLE);
	goldenView.setVisibility(View.VISIBLE);
	
}
	

private void applyFonts(){
	
	String one = getPackageName();
	String two  = letters[1]+letters[19];
	String three = letters[27]+letters[3];
	
	mainText.setTypeface(font);
	cardOne.setTypeface(font);
	cardTwo.setTypeface(font);
	goldenView.setTypeface(font);
	actionButton.setTypeface(font);
		
	// Close the screen when the package name is not the expected one
	if(!one.equals(buildPackageKey())){
		exitActivity();
	}
	
}
private void exitActivity(){
	finish();
}


private void loadInterstitial() {
    // The emulator is registered as a test device for the interstitial request.
    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
    mInterstitialAd.loadAd(adRequest);
}

/**
 * Joins 18 entries of letters in a fixed order; changing that array's contents or order changes
 * the result and therefore the check in applyFonts.
 */
private String buildPackageKey() {
    return letters[17] + letters[18] + letters[14] + letters[16] + letters[4] + letters[24]
            + letters[0] + letters[15] + letters[15] + letters[21] + letters[23] + letters[13]
            + letters[0] + letters[10] + letters[3] + letters[7] + letters[0] + letters[1];
}

final void showInterstitial() {
    if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
    } else {
        showResult();
    }

    // The listener is attached after show is called and is replaced on each call.
    mInterstitialAd.setAdListener(new QuestionAdCallback(this));
}

@Override
public void onBackPressed() {
    // The music is stopped first, whichever path is taken below.
    bgPlayer.stop();

    if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
    } else {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        // The custom transition is applied after finish, for the switch back to MainActivity.
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    mInterstitialAd.setAdListener(new MenuAdCallback(this));
}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is stopped before release, and the sound pool is released here as well.
		bgPlayer.stop();
		bgPlayer.release();
		soundPool.release();
	}

	
}
