package google.adv.quiz;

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
