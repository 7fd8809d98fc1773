/*
 * Robolectric tests of RewardActivity, the store where helps are earned. Each test leaves through
 * a button, runs AwayTimerTask once for each second spent away, then pauses and resumes to come
 * back. It then checks the help preference, the one-time flags and which buttons are shown. The
 * buttons unlock in steps: rate first, then share, then the developer and web-share buttons.
 */
package google.adv.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import store.appwznakdhab.R;

public class RewardTest extends ScreenHost {

    private ActivityController<RewardActivity> controller;

    private RewardActivity openStore() {
        // The controller is kept so that goOutAndBack can pause and resume this same store.
        controller = Robolectric.buildActivity(RewardActivity.class).setup();
        return controller.get();
    }

    /**
     * Goes out through the button, stays away for the given seconds of the store's own timer and
     * comes back.
     */
    private void goOutAndBack(int button, int seconds) {
        RewardActivity store = controller.get();
        store.findViewById(button).performClick();
        // Each run() counts one second away, so the number of runs decides whether coming back
        // pays.
        for (int i = 0; i < seconds; i++) {
            new AwayTimerTask(store).run();
        }
        // pause() and resume() act as leaving the store and returning to it.
        controller.pause().resume();
    }

    private static int visibility(RewardActivity store, int id) {
        return store.findViewById(id).getVisibility();
    }

    private static String help(RewardActivity store) {
        return ((TextView) store.findViewById(R.id.tv_help)).getText().toString();
    }

    @Test
    public void ratingPaysTenHelpsAndTheStoreCloses() {
        RewardActivity store = openStore();
        // A fresh store shows a balance of 0 and offers only the rate button.
        assertEquals(text(R.string.balance) + " 0", help(store));
        assertEquals(View.VISIBLE, visibility(store, R.id.bu_rate));
        assertEquals(View.GONE, visibility(store, R.id.bu_share));
        assertEquals(View.GONE, visibility(store, R.id.bu_down));
        assertEquals(View.GONE, visibility(store, R.id.bu_share_fb));

        // 12 seconds away after rating gives 10 helps, sets rate_app and hides rate, after which
        // the store finishes by itself.
        goOutAndBack(R.id.bu_rate, 12);
        assertEquals("https://play.google.com/store/apps/details?id=store.appwznakdhab",
                lastStarted().getDataString());
        assertEquals(10, prefs().getInt("help", 0));
        assertEquals(1, prefs().getInt("rate_app", 0));
        assertEquals(View.GONE, visibility(store, R.id.bu_rate));
        assertEquals(text(R.string.rate_success), help(store));
        idleUntil(store::isFinishing);

        RewardActivity closed = openStore();
        // With rate_app set, the next store offers the share button.
        assertEquals(View.VISIBLE, visibility(closed, R.id.bu_share));
        closed.findViewById(R.id.iv_close).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void tooFewSecondsAwayPayNothing() {
        RewardActivity store = openStore();
        // 5 seconds away pays nothing and leaves rate on offer.
        goOutAndBack(R.id.bu_rate, 5);
        assertEquals(0, prefs().getInt("help", 0));
        assertEquals(View.VISIBLE, visibility(store, R.id.bu_rate));
        assertEquals(text(R.string.balance) + " 0", help(store));
    }

    @Test
    public void aShareReturnsFiveHelpsOnceADay() {
        // Starting from 2 helps, the share leaves help at 5 and share_count at 1.
        prefs().edit().putInt("rate_app", 1).putInt("help", 2).commit();
        RewardActivity store = openStore();
        goOutAndBack(R.id.bu_share, 10);
        assertEquals(Intent.ACTION_SEND, lastChosen().getAction());
        assertEquals(5, prefs().getInt("help", 0));
        assertEquals(1, prefs().getInt("share_count", 0));
        assertEquals(text(R.string.success_share), help(store));

        prefs().edit().putInt("help", 1).commit();
        RewardActivity again = openStore();
        // With share_count now 1, the developer-apps button is shown.
        assertEquals(View.VISIBLE, visibility(again, R.id.bu_down));
        goOutAndBack(R.id.bu_share, 10);
        // An immediate second share shows try_latter_share and changes neither help nor
        // share_count.
        assertEquals(text(R.string.try_latter_share), ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("help", 0));
        assertEquals(1, prefs().getInt("share_count", 0));
    }

    @Test
    public void developerAppsTwiceThenTheSecondSharePay() {
        // share_count 1 and down_app 1 show the developer button; 15 seconds there pays 5 helps,
        // raises down_app to 2 and hides the button.
        prefs().edit().putInt("share_count", 1).putInt("down_app", 1).commit();
        RewardActivity store = openStore();
        goOutAndBack(R.id.bu_down, 15);
        assertEquals("https://play.google.com/store/apps/developer?id=sample_studio",
                lastStarted().getDataString());
        assertEquals(5, prefs().getInt("help", 0));
        assertEquals(2, prefs().getInt("down_app", 0));
        assertEquals(View.GONE, visibility(store, R.id.bu_down));

        prefs().edit().putInt("help", 0).commit();
        RewardActivity again = openStore();
        // The web share opens a sharer page, pays 5 helps from 0 and sets fb_share_count to 1.
        goOutAndBack(R.id.bu_share_fb, 10);
        assertTrue(lastStarted().getDataString().startsWith(
                "https://www.facebook.com/sharer/sharer.php?u="));
        assertEquals(5, prefs().getInt("help", 0));
        assertEquals(1, prefs().getInt("fb_share_count", 0));
        assertEquals(text(R.string.fb_success_share), help(again));
    }
}
