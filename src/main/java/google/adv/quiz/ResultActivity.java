/*
 * Results screen shown after a game. onCreate reads the game score ("save_score") and the gold
 * text ("saved_bal") from the launching Intent. It adds the score to the stored "total_score" and
 * shows a loss, top-prize or partial-win message with the experience gained and the new total. It
 * also loads a banner and an interstitial ad, starts music by the "volume" flag, and connects the
 * Play Games client only when "apply_connect_2" is 1. Pressing back shows the interstitial if it
 * is ready, or returns to MainActivity. onDestroy submits the total while connected.
 */
package google.adv.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.io.File;
import java.io.FileOutputStream;

import store.appwznakdhab.R;

public class ResultActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private TextView resultText, scoreText, totalText;
    private Button button1, button2, button3, button4;
    SoundPool soundPool;
    /**
     * saved_bal must equal this text exactly, spacing and case included, to show the big_prize
     * message.
     */
    static String bigPrizeText="100 KG";
    /**
     * previousTotal is the stored total before this game. totalScore is the new total that is
     * saved and later submitted.
     */
    int clickSoundId, totalScore, previousTotal;
    SharedPreferences prefs;
    InterstitialAd interstitialAd;
    MediaPlayer music;
    GoogleApiClient apiClient;
    /**
     * Request code shared by the sign-in resolution and onActivityResult.
     */
    private static int REQUEST_SIGN_IN = 9001;
    private boolean resolving = false;
    private boolean shouldResolve = true;
    private boolean signInClicked = false;

    /**
     * The emulator is registered as a test device, so requests made there get test ads.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Copies the root view's drawing cache into a bitmap and writes it as a JPEG at quality 100 to
     * image.jpg on external storage, replacing any earlier file. shareResult sends the same path,
     * so this must run first for the share to carry the current screen. Any error, including out
     * of memory, is only printed.
     */
    final void saveScreenshot() {
        try {
            String mPath = Environment.getExternalStorageDirectory().toString() + "/image.jpg";
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // createBitmap copies the cache, so the bitmap stays usable after the cache is turned
            // off on the next line.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        }
    }

    /**
     * Shares image.jpg by file Uri, with the app name as subject. The text ends with this app's
     * store page address, built from getPackageName(). The user picks the target app from a
     * chooser.
     */
    final void shareResult() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/jpg");
        String tempPath = Environment.getExternalStorageDirectory()
                + "/image.jpg";
        File imageFileToShare = new File(tempPath);
        Uri uri = Uri.fromFile(imageFileToShare);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_result)+"https://play.google.com/store/apps/details?id="+getPackageName());
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_adress)));
    }

    /**
     * A suspended connection is reconnected at once.
     */
    @Override
    public void onConnectionSuspended(int i) {
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (resolving) {
            return; // Already resolving.
        }
        // shouldResolve starts true and is cleared here, so only the first failure resolves
        // automatically.
        if (signInClicked || shouldResolve) {
            shouldResolve = false;
            signInClicked = false;
            resolving = true;
            // False means no resolution could start, so resolving is cleared to allow another
            // attempt.
            if (!BaseGameUtils.resolveConnectionFailure(this, apiClient, connectionResult,
                    REQUEST_SIGN_IN, getString(R.string.signin_failure))) {
                resolving = false; // Error could not be recovered
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        // Other request codes are ignored.
        if (requestCode == REQUEST_SIGN_IN) {
            // Clearing resolving lets the early return in onConnectionFailed pass again.
            signInClicked = false;
            resolving = false;
            if (responseCode == RESULT_OK) {
                apiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this, requestCode,
                        responseCode, R.string.signin_failure);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Music stops on both branches, before the ad or the menu appears.
        music.stop();
        // When isLoaded() is true, show() is called and this activity stays open. Otherwise it
        // returns straight to MainActivity.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
        }
        // Set after the isLoaded()/show() check, on both branches.
        interstitialAd.setAdListener(new ResultAdCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.result);
        button1 = (Button) findViewById(R.id.bu1);
        button2 = (Button) findViewById(R.id.bu2);
        button3 = (Button) findViewById(R.id.bu3);
        button4 = (Button) findViewById(R.id.bu4);
        resultText = (TextView) findViewById(R.id.tv_result);
        scoreText = (TextView) findViewById(R.id.tv_score);
        totalText = (TextView) findViewById(R.id.tv_total_scr);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The same preference file as the other activities, so "total_score" and "volume" are
        // shared.
        prefs = getApplicationContext().getSharedPreferences("waz23", MODE_PRIVATE);
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 1);
        clickSoundId = soundPool.load(this, R.raw.button, 1);
        music=MediaPlayer.create(this,R.raw.soundsec);
        // 1 releases the click-sound pool and leaves music off. 0 starts music. Any other value
        // does neither.
        final int currentVolume = prefs.getInt("volume", 0);
        if(currentVolume==1){
            soundPool.release();
        }
        if(currentVolume==0){
            music.start();
        }
        // The ad unit id comes from a string resource. The first load starts here, so the ad may
        // be ready by the time back is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstitia));
        requestAd();
        Typeface typface = Typeface.createFromAsset(getAssets(), "fonts/coconnext.otf");
        resultText.setTypeface(typface);
        scoreText.setTypeface(typface);
        totalText.setTypeface(typface);
        button1.setTypeface(typface);
        button2.setTypeface(typface);
        button3.setTypeface(typface);
        button4.setTypeface(typface);
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
        // This screen has its own opt-in key, separate from MainActivity's "apply_connect".
        boolean isAllowed = prefs.getInt("apply_connect_2", 0) == 1;
        if (isAllowed) {
            apiClient.connect();
        }
        // A null saved_bal selects the loss message. save_score falls back to 0 when absent.
        String savedBalance = getIntent().getStringExtra("saved_bal");
        int gameScore = getIntent().getIntExtra("save_score", 0);
        previousTotal = prefs.getInt("total_score", 0);
        // Built again (e.g. the screen turned): the stored total already holds this game's score.
        if (savedInstanceState != null) {
            previousTotal -= gameScore;
        }
        // Example: stored total 40 and game score 15 give 55 on the first creation. On re-creation
        // the stored 55 minus 15 gives 40 again, so the total stays 55 and does not become 70.
        totalScore = previousTotal + gameScore;
        SharedPreferences.Editor editor = prefs.edit();
        // Saved before the messages are set, so the stored total is updated even if display fails.
        editor.putInt("total_score", totalScore);
        editor.apply();
        // Html.fromHtml turns the font tag into a red colour span in the message.
        if (savedBalance == null) {
            resultText.setText(Html.fromHtml(" لقد خسرت, رصيدك من الذهب <font color='red'>صفر</font>"), TextView.BufferType.SPANNABLE);
        } else {
            if (savedBalance.equals(bigPrizeText)) {
                resultText.setText(getText(R.string.big_prize));
            } else {
                String result = "للاسف الاجابة <font color='red'>خطأ</font>.. مجموع ما حصلت عليه من الذهب هو  " + savedBalance;
                resultText.setText(Html.fromHtml(result), TextView.BufferType.SPANNABLE);
            }
        }
        // Shows only this game's score and the new running total, not previousTotal.
        scoreText.setText("الخبرة : + " + String.valueOf(gameScore));
        totalText.setText("مجموع الخبرة لديك " + String.valueOf(totalScore));
        // The four buttons lead to play again, share, save score and menu through their own
        // listeners.
        button1.setOnClickListener(new PlayAgainClickListener(this));
        button2.setOnClickListener(new ShareResultClickListener(this));
        button3.setOnClickListener(new SaveScoreClickListener(this));
        button4.setOnClickListener(new ResultMenuClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // The leaderboard submit uses totalScore exactly as computed in onCreate.
        super.onDestroy();
        music.stop();
        music.release();
        soundPool.release();
        // totalScore is submitted to the leaderboard__ leaderboard only when
        // apiClient.isConnected() is true at destroy time.
        if (apiClient.isConnected()) {
            Games.Leaderboards.submitScore(apiClient,getString(R.string.leaderboard__), totalScore);
        }
    }
}
