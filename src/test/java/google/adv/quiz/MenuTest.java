/*
 * Robolectric tests of MainActivity's menu: the state after start, muted music, the play,
 * leaderboard, settings and developer-page buttons, and sign-in failure handling, which signIn
 * also runs on ResultActivity. Each test builds a fresh menu through startMenu and checks started
 * intents, dialogs, toasts and shared preferences.
 */
package google.adv.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.appwznakdhab.R;

public class MenuTest extends ScreenHost {

    private static MainActivity startMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startSetsUpAdsAndShowsTheMenu() {
        // The APP placement is checked before any menu is built, so its ad is already loaded at
        // that point.
        assertTrue(AdManager.getInstance().get(AdPlacement.APP).isLoaded());
        MainActivity menu = startMenu();
        assertEquals("ابدأ اللعب", menu.menuButtons[1].getText().toString());
        assertEquals("صفحة المطور", menu.menuButtons[4].getText().toString());
        // Same Typeface instance, so the menu font is applied to the buttons themselves.
        assertSame(menu.fontTypeface, menu.menuButtons[4].getTypeface());
        assertTrue(menu.music.isPlaying());
        // There is no connection at start while apply_connect is unset; compare the leaderboard
        // test, where a later start connects.
        assertFalse(menu.apiClient.isConnected());
        assertFalse(menu.isFinishing());
        assertEquals(1, prefs().getInt("level", 0));
    }

    @Test
    public void mutedMenuPlaysNoMusic() {
        // volume 1 means muted, the value the settings toggle writes along with the sound_off
        // icon.
        prefs().edit().putInt("volume", 1).commit();
        assertFalse(startMenu().music.isPlaying());
    }

    @Test
    public void playOpensTheGoldenRoundOnce() {
        MainActivity menu = startMenu();
        menu.menuButtons[1].performClick();
        assertEquals(GoldenQuestActivity.class.getName(), lastStartedClass());
        // The play button is disabled after one tap, so the golden round starts only once.
        assertFalse(menu.menuButtons[1].isEnabled());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void leaderboardConnectsAndIsRememberedForTheNextStart() {
        MainActivity menu = startMenu();
        menu.menuButtons[2].performClick();
        // The leaderboard is started for a result with request code 100 and the leaderboard id as
        // an extra.
        ShadowActivity.IntentForResult shown = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(100, shown.requestCode);
        assertEquals(text(R.string.leaderboard__), shown.intent.getStringExtra("leaderboard_id"));
        // apply_connect becomes 1, so the next menu built connects at start.
        assertEquals(1, prefs().getInt("apply_connect", 0));
        assertTrue(startMenu().apiClient.isConnected());
    }

    @Test
    public void settingsToggleSoundShareRateAndClose() {
        MainActivity menu = startMenu();
        menu.menuButtons[3].performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ImageView sound = settings.findViewById(R.id.iv_sound);
        assertEquals(R.drawable.sound, background(sound));
        // Each tap flips volume between 0 and 1 and shows a matching toast and icon.
        sound.performClick();
        assertEquals(1, prefs().getInt("volume", 0));
        assertEquals("تم ايقاف الصوت", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.sound_off, background(sound));
        sound.performClick();
        assertEquals(0, prefs().getInt("volume", 1));
        assertEquals("تم تشغيل الصوت", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.sound, background(sound));
        settings.findViewById(R.id.iv_close).performClick();
        assertFalse(settings.isShowing());

        menu.menuButtons[3].performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.bu_share).performClick();
        Intent sent = lastChosen();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is share_intent2 followed by the app's store page, and the dialog closes
        // afterwards.
        assertEquals(text(R.string.share_intent2)
                        + "https://play.google.com/store/apps/details?id=store.appwznakdhab",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(share.isShowing());

        menu.menuButtons[3].performClick();
        // The rate button opens the same store page as a data URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=store.appwznakdhab",
                lastStarted().getDataString());
    }

    @Test
    public void developerPageOpensTheStore() {
        startMenu().menuButtons[4].performClick();
        Intent page = lastStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=sample_studio",
                page.getDataString());
    }

    @Test
    public void signInFailuresResolveOnceAndResultsReconnectOrShowTheError() {
        MainActivity menu = startMenu();
        // The menu and the result screen must handle sign-in failures in the same way.
        signIn(menu, menu, menu.apiClient);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        signIn(result, result, result.apiClient);
    }

    private static void signIn(Activity screen,
            GoogleApiClient.OnConnectionFailedListener failures, GoogleApiClient client) {
        // The first failure shows a signin_failure dialog.
        failures.onConnectionFailed(new ConnectionResult());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.signin_failure), shadowOf(error).getMessage().toString());
        failures.onConnectionFailed(new ConnectionResult());
        // A second failure while the first is being resolved shows no new dialog.
        assertSame(error, ShadowAlertDialog.getLatestAlertDialog());

        // A cancelled result for request 9001 shows the error again and leaves the client
        // disconnected, while RESULT_OK connects it.
        shadowOf(screen).callOnActivityResult(9001, Activity.RESULT_CANCELED, null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(error, again);
        assertEquals(text(R.string.signin_failure), shadowOf(again).getMessage().toString());
        assertFalse(client.isConnected());
        shadowOf(screen).callOnActivityResult(9001, Activity.RESULT_OK, null);
        assertTrue(client.isConnected());
    }
}
