package google.adv.quiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the screens' tests share: the host plays no media, it only tells MediaPlayer that every
 * clip is there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenHost {

    @Before
    public void registerClips() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the posted steps run, 100 ms at a time, until the condition holds. Running animations
     * move the clock too, so a step may land later than its own delays add up to.
     */
    static void idleUntil(BooleanSupplier condition) {
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("waz23", 0);
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The activity started last, and forgets the ones started before it.
     */
    static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    static String lastStartedClass() {
        return lastStarted().getComponent().getClassName();
    }

    /**
     * The intent that a chooser started last offers.
     */
    static Intent lastChosen() {
        Intent chooser = lastStarted();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
