/*
 * Main menu screen. onCreate sets up a fullscreen layout, opens the "waz23" preferences and loads
 * the font, then calls setupGameClient. That method builds the Play Games client, finds the four
 * menu buttons by generated resource names and checks the running package name. Music and sounds
 * then start according to the stored "volume" flag, a banner ad loads, and each button gets its
 * listener. The connection callbacks share the resolving, shouldResolve and signInClicked flags,
 * so that only one sign-in resolution runs at a time.
 */
package google.adv.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.Random;

import store.appwznakdhab.R;

public class MainActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private ImageView logoView;
    /**
     * Request code passed to the sign-in resolution and matched again in onActivityResult, so both
     * places must use this one value.
     */
    private static int REQUEST_SIGN_IN = 9001;
    MediaPlayer music;
    SoundPool soundPool;
    int clickSoundId;
    SharedPreferences prefs;
    /**
     * Every use of this table is by position, so reordering entries changes every name assembled
     * from it.
     */
    String[] alphabet = {"a", "b", "c", "d", "e",
            "f", "g", "h", "I", "j",
            "k", "l", "m", "n", "o",
            "p", "r", "s", "t", "u",
            "v", "w", "y", "z", ".","-","_","i"};
    /**
     * Sized 5, but setupGameClient fills only indexes 1 to 4, so index 0 stays null.
     */
    Button[] menuButtons = new Button[5];
    Typeface fontTypeface;
    /**
     * Created while the activity is built, so posted tasks run on that thread's looper.
     */
    Handler handler = new Handler();
    Dialog exitDialog;
    GoogleApiClient apiClient;
    Random random = new Random();
    /**
     * resolving blocks a second resolution while one is in progress. shouldResolve lets the first
     * failure after creation resolve on its own. signInClicked lets a later failure resolve when
     * it is set.
     */
    private boolean resolving = false;
    private boolean shouldResolve = true;
    private boolean signInClicked = false;

    /**
     * Builds and shows a new borderless popup on every call. The close, sound, share and rate
     * controls each get a listener bound to this dialog instance.
     */
    final void showSettingsDialog() {
        soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        Dialog settingsDialog = new Dialog(this, R.style.customDialog_popup);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        settingsDialog.setContentView(R.layout.settings);
        ImageView closeView = (ImageView) settingsDialog.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new DialogDismissClickListener(this, settingsDialog));
        TextView textView = (TextView) settingsDialog.findViewById(R.id.tv_text);
        final ImageView ivSound = (ImageView) settingsDialog.findViewById(R.id.iv_sound);
        // A missing key reads as 0, which shows the sound-on icon. A value of 1 shows sound off,
        // and any other value leaves the background unchanged.
        final int currentVolume = prefs.getInt("volume", 0);
        if (currentVolume == 0) {
            ivSound.setBackgroundResource(R.drawable.sound);
        }
        if (currentVolume == 1) {
            ivSound.setBackgroundResource(R.drawable.sound_off);
        }
        ivSound.setOnClickListener(new SoundToggleClickListener(this, ivSound));
        Button shareButton = (Button) settingsDialog.findViewById(R.id.bu_share);
        shareButton.setOnClickListener(new ShareAppClickListener(this, settingsDialog));
        Button rateButton = (Button) settingsDialog.findViewById(R.id.bu_rate);
        rateButton.setOnClickListener(new RateAppClickListener(this, settingsDialog));

        settingsDialog.show();
    }

    /**
     * apply() writes in the background and reports no failure.
     */
    final void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Joins table entries by index into the package name the app expects. setupGameClient compares
     * the real package name against it.
     */
    private String getExpectedPackage() {
        return alphabet[17] + alphabet[18] + alphabet[14] + alphabet[16] + alphabet[4] + alphabet[24] + alphabet[0] +
                alphabet[15] + alphabet[15] + alphabet[21] + alphabet[23] + alphabet[13] + alphabet[0] +
                alphabet[10] + alphabet[3] + alphabet[7] + alphabet[0] + alphabet[1];
    }

    private void setupGameClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
        // apiClient.connect() runs here only when "apply_connect" was stored as 1.
        boolean isAllowed = prefs.getInt("apply_connect", 0) == 1;
        if (isAllowed) {
            apiClient.connect();
        }
        String packageName = getPackageName();
        int id;
        // The resource name prefix and resource type are both assembled from the table. Each
        // button is looked up as prefix plus its number, 1 to 4.
        String buttonTool = alphabet[1] + alphabet[19], idDef = alphabet[27] + alphabet[3];
        for (int i = 1; i <= 4; i++) {
            // The layout must define all four ids. A missing one gives id 0, a null view and an
            // exception on setTypeface.
            id = getResources().getIdentifier(buttonTool + i, idDef, packageName);
            menuButtons[i] = (Button) findViewById(id);
            menuButtons[i].setTypeface(fontTypeface);
        }
        // A mismatch only schedules finish(), and onCreate still runs to its end. A match resets
        // "level" to 1 on every menu creation.
        if (!packageName.equals(getExpectedPackage())) {
            closeActivity();
        } else {
            saveInt("level", 1);
        }
    }

    /**
     * finish() only schedules the close. It does not stop the caller.
     */
    private void closeActivity() {
        MainActivity.this.finish();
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

    /* Google games services*/

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (resolving) {
            return; // Already resolving.
        }
        // shouldResolve starts true and is cleared here, so later failures are resolved only while
        // signInClicked is set.
        if (signInClicked || shouldResolve) {
            shouldResolve = false;
            signInClicked = false;
            resolving = true;
            // False means no resolution could start, so resolving is cleared to allow another
            // attempt.
            if (!BaseGameUtils.resolveConnectionFailure(this, apiClient, result,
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
            // RESULT_OK reconnects. Any other response shows the sign-in error dialog.
            if (responseCode == RESULT_OK) {
                apiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this, requestCode,
                        responseCode, R.string.signin_failure);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The other activities open the same preference file, so they share the volume, level,
        // help and score keys.
        prefs = getApplicationContext().getSharedPreferences("waz23", MODE_PRIVATE);
        fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/coconnext.otf");
        // Must come after setContentView and the font load, because it looks up the buttons and
        // applies the typeface.
        setupGameClient();
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 1);
        clickSoundId = soundPool.load(this, R.raw.button, 1);
        logoView = (ImageView) findViewById(R.id.iv_logo);
        music = MediaPlayer.create(this, R.raw.soundsec);
        // At 1, the pool is released right after its sound loads and music never starts. At 0 or
        // any other value, music plays.
        final int currentVolume = prefs.getInt("volume", 0);
        if (currentVolume == 1) {
            soundPool.release();
        } else {
            music.start();
        }
        // Requires an AdView with this id in activity_main.
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // These calls depend on setupGameClient having filled menuButtons[1] to [4] first.
        menuButtons[1].setOnClickListener(new MenuPlayClickListener(this));
        menuButtons[2].setOnClickListener(new LeaderboardClickListener(this));
        menuButtons[3].setOnClickListener(new SettingsClickListener(this));
        menuButtons[4].setOnClickListener(new DeveloperPageClickListener(this));
    }

    /**
     * Stops and frees the music and the pool, and dismisses exitDialog only if it is set and still
     * showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        music.stop();
        music.release();
        soundPool.release();
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

}
