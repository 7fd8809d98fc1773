/*
 * Reward screen that sets the hint balance ("help") for sharing, rating, visiting the developer
 * page or sharing on a social app. Its buttons appear in stages from stored counters: rate while
 * "rate_app" is 0, share once it is 1, download after one share, and social share after two
 * downloads. A timer task runs every second alongside the pending flags and secondsAway. onResume
 * calls the reward method for each set flag, and each method pays only past a minimum secondsAway,
 * then clears its flag and the count. A paid reward blinks the text, plays a sound and schedules
 * FinishRunnable.
 */
package google.adv.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;

import store.appwznakdhab.R;

public class RewardActivity extends Activity {
    private Typeface typeface;
    private Button shareButton, rateButton, downloadButton, shareFbButton;
    private TextView helpText, titleText;
    private ImageView closeView;
    SharedPreferences prefs;
    /**
     * secondsAway is read by the reward methods, and each of them resets it to 0.
     */
    int clickSoundId, shareSoundId, helpBalance, confSoundId, secondsAway = 0;
    SoundPool soundPool;
    /**
     * Created with the activity, so FinishRunnable runs on that thread's looper.
     */
    Handler handler = new Handler();
    /**
     * onResume checks each pending flag. The matching reward method clears it together with
     * countingAway.
     */
    boolean countingAway = false, pendingShare = false, pendingRate = false, pendingDownload = false, pendingFbShare = false;
    /**
     * AwayTimerTask runs on the timer's own background thread. onDestroy cancels the timer and
     * sets this field to null.
     */
    Timer timer = new Timer();

    /**
     * Pays out only when secondsAway is at least 10. Below that nothing is rewarded, but the flags
     * and the count are still cleared.
     */
    private void rewardShare() {
        if (secondsAway >= 10) {
            // The default of -1 makes the first share always pass the one-day check below.
            long oldTime = prefs.getLong("LAST_RUN", -1);
            int shareCount = prefs.getInt("share_count", 0);
            // 24 × 3,600,000 ms is one day. Example: last paid at T and back at T+23h gives
            // 82,800,000, which is not above 86,400,000, so only a toast shows.
            if (System.currentTimeMillis() - oldTime > (24 * 3600000L)) {
                final int newShareCount = shareCount + 1;
                saveInt("share_count", newShareCount);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("LAST_RUN", System.currentTimeMillis());
                editor.apply();
                // The balance is set to 5, not increased by 5.
                helpBalance = 5;
                saveInt("help", helpBalance);
                helpText.setText(getString(R.string.success_share));
                showRewardAnimation();
                soundPool.play(confSoundId, 1, 1, 0, 0, 1);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.try_latter_share), Toast.LENGTH_SHORT).show();
            }
        }
        // Also clears pendingShare, the flag onResume uses to reach this method.
        countingAway = pendingShare = false;
        secondsAway = 0;
    }

    /**
     * apply() writes in the background and reports no failure.
     */
    private void saveInt(String key, int value) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Same rule as rewardShare, with its own timestamp and counter keys: at least 10 seconds away
     * and more than one day since the last paid social share.
     */
    private void rewardFbShare() {
        if (secondsAway >= 10) {
            // The default of -1 makes the first social share pass the day check.
            long oldTime = prefs.getLong("LAST_RUN_Facebok", -1);
            int shareCount = prefs.getInt("fb_share_count", 0);
            if (System.currentTimeMillis() - oldTime > (24 * 3600000L)) {
                final int newShareCount = shareCount + 1;
                saveInt("fb_share_count", newShareCount);
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("LAST_RUN_Facebok", System.currentTimeMillis());
                editor.apply();
                helpBalance = 5;
                saveInt("help", helpBalance);
                helpText.setText(getString(R.string.fb_success_share));
                showRewardAnimation();
                soundPool.play(shareSoundId, 1, 1, 0, 0, 1);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.try_latter_share), Toast.LENGTH_SHORT).show();
            }
        }
        pendingFbShare = countingAway = false;
        secondsAway = 0;
    }

    /**
     * Needs at least 12 seconds away and has no day limit. Paying sets the balance to 10, stores
     * rate_app = 1 and hides the rate button, so onCreate shows the share button in its place on
     * later starts.
     */
    private void rewardRate() {
        if (secondsAway >= 12) {
            helpBalance = 10;
            soundPool.play(shareSoundId, 1, 1, 0, 0, 1);
            saveInt("help", helpBalance);
            helpText.setText(getString(R.string.rate_success));
            showRewardAnimation();
            saveInt("rate_app", 1);
            rateButton.setVisibility(View.GONE);
        }
        secondsAway = 0;
        countingAway = pendingRate = false;
    }

    /**
     * Needs at least 15 seconds away. Each paid visit adds one to down_app and sets the balance to
     * 5.
     */
    private void rewardDownload() {
        int downApp = prefs.getInt("down_app", 0);
        if (secondsAway >= 15) {
            final int newDownApp = downApp + 1;
            helpBalance = 5;
            saveInt("down_app", newDownApp);
            saveInt("help", helpBalance);
            helpText.setText(getString(R.string.success_share));
            showRewardAnimation();
            soundPool.play(shareSoundId, 1, 1, 0, 0, 1);
            // Example: a stored 1 becomes 2 here and the button hides. onCreate shows it again on
            // a later start while share_count is at least 1, and hides it only when down_app is
            // exactly 15.
            if (newDownApp == 2) {
                downloadButton.setVisibility(View.GONE);
            }
        }
        secondsAway = 0;
        countingAway = pendingDownload = false;
    }

    /**
     * Builds a plain-text share of the store page and targets the first ACTION_SEND handler whose
     * lowercased package name starts with com.facebook.katana. If no handler matches, it opens the
     * web sharer in a browser with ACTION_VIEW.
     */
    final void shareOnFacebook() {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        intentShare.putExtra(Intent.EXTRA_SUBJECT, "اختبر ذكائك في لعبة المسابقات وزنك ذهب");
        intentShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=store.appwznakdhab");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Flag 0 applies no extra filtering to the handler query.
        List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(intentShare, 0);
        boolean hasFacebook = false;
        for (ResolveInfo info : infoList) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                intentShare.setPackage(info.activityInfo.packageName);
                hasFacebook = true;
                break;
            }
        }
        // Without the Facebook app, fall back to the web sharer
        if (hasFacebook == false) {
            String sharerURL = "https://www.facebook.com/sharer/sharer.php?u=" + "https://play.google.com/store/apps/details?id=store.appwznakdhab";
            intent.setData(Uri.parse(sharerURL));
            intentShare = intent;
        }
        startActivity(intentShare);
    }

    /**
     * Blinks the help text and plays confSoundId, then posts FinishRunnable to run 2500 ms later.
     */
    private void showRewardAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        helpText.startAnimation(anim);
        soundPool.play(confSoundId, 1, 1, 0, 0, 1);
        handler.postDelayed(new FinishRunnable(this), 2500);
    }

    /* Override Methods */

    @Override
    public void onBackPressed() {
        // Closes this screen with no extra cleanup. onDestroy still runs.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets this screen show over the previous one.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.activity_st);
        prefs = getApplicationContext().getSharedPreferences("waz23", MODE_PRIVATE);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/coconnext.otf");
        // Allows up to ten streams. When "volume" is 1, the pool is released just after its sounds
        // are queued for loading.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.button, 1);
        confSoundId = soundPool.load(this, R.raw.conf, 1);
        shareButton = (Button) findViewById(R.id.bu_share);
        rateButton = (Button) findViewById(R.id.bu_rate);
        downloadButton = (Button) findViewById(R.id.bu_down);
        shareFbButton = (Button) findViewById(R.id.bu_share_fb);
        helpText = (TextView) findViewById(R.id.tv_help);
        titleText = (TextView) findViewById(R.id.tv_title);
        helpText.setTypeface(typeface);
        titleText.setTypeface(typeface);
        closeView = (ImageView) findViewById(R.id.iv_close);
        final int currentVolume = prefs.getInt("volume", 0);
        if (currentVolume == 1) {
            soundPool.release();
        }
        // Each missing counter reads as 0, which is a player who has done nothing yet.
        int shareCount = prefs.getInt("share_count", 0);
        int rateApp = prefs.getInt("rate_app", 0);
        int downApp = prefs.getInt("down_app", 0);
        int shareFbCount = prefs.getInt("fb_share_count", 0);
        helpBalance = prefs.getInt("help", 0);
        helpText.setText(getString(R.string.balance) + " " + String.valueOf(helpBalance));
        // All four buttons start hidden, and the checks below show or hide each by stage. Example:
        // rate_app 1, share_count 3 and down_app 0 show share and download, but not rate or social
        // share.
        rateButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        shareFbButton.setVisibility(View.GONE);
        if (rateApp == 0) {
            rateButton.setVisibility(View.VISIBLE);
        }
        if (rateApp == 1) {
            shareButton.setVisibility(View.VISIBLE);
        }
        if (shareCount >= 1)
            downloadButton.setVisibility(View.VISIBLE);
        if (downApp >= 2) {
            shareFbButton.setVisibility(View.VISIBLE);
        }
        // Only exactly 10 hides the button. Any other count keeps the visibility set above.
        if (shareCount == 10) {
            shareButton.setVisibility(View.GONE);
        }
        if (downApp == 15) {
            downloadButton.setVisibility(View.GONE);
        }
        if (shareFbCount == 10) {
            shareFbButton.setVisibility(View.GONE);
        }
        // AwayTimerTask runs immediately, then every 1000 ms, until onDestroy cancels the timer.
        timer.schedule(new AwayTimerTask(this), 0, 1000);
        // Each button has its own listener, and the close icon exits through ExitClickListener.
        shareButton.setOnClickListener(new ShareClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        downloadButton.setOnClickListener(new DeveloperClickListener(this));
        shareFbButton.setOnClickListener(new FbShareClickListener(this));
        closeView.setOnClickListener(new ExitClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // cancel stops further AwayTimerTask runs, and purge drops the cancelled tasks from the
        // queue.
        super.onDestroy();
        timer.cancel();
        timer.purge();
        timer = null;
        soundPool.release();
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate. With no flag set, nothing happens.
        super.onResume();
        // Each reward method resets secondsAway, so if several flags are set, only the first one
        // checked sees the count.
        if (pendingShare) {
            rewardShare();
        }
        if (pendingRate) {
            rewardRate();
        }
        if (pendingDownload) {
            rewardDownload();
        }
        if (pendingFbShare) {
            rewardFbShare();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        }
        return false;
    }
}
