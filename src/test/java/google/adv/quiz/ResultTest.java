/*
 * Robolectric tests of ResultActivity started with the extras the game sends. They check how the
 * kept balance and the score are shown and added to total_score, the share, save-score and
 * play-again buttons, what happens when the screen is rebuilt, and both ways back to the menu.
 */
package google.adv.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import store.appwznakdhab.R;

public class ResultTest extends ScreenHost {

    /**
     * Starts the result screen with the extras that the game screen sends; a null balance is left
     * out, as the game leaves it when nothing was kept.
     */
    private static ActivityController<ResultActivity> showResult(String balance, int score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        if (balance != null) {
            intent.putExtra("saved_bal", balance);
        }
        intent.putExtra("save_score", score);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    private static String shown(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void keptBalanceIsShownSharedSavedAndPlayedAgain() {
        // A stored 120 plus a score of 30 gives 150, which is shown and saved.
        prefs().edit().putInt("total_score", 120).commit();
        ActivityController<ResultActivity> controller = showResult("5 g", 30);
        ResultActivity result = controller.get();
        assertTrue(shown(result, R.id.tv_result).endsWith("5 g"));
        assertEquals("الخبرة : + 30", shown(result, R.id.tv_score));
        assertEquals("مجموع الخبرة لديك 150", shown(result, R.id.tv_total_scr));
        assertEquals(150, prefs().getInt("total_score", 0));

        result.findViewById(R.id.bu2).performClick();
        assertEquals(text(R.string.share_result)
                        + "https://play.google.com/store/apps/details?id=store.appwznakdhab",
                lastChosen().getStringExtra(Intent.EXTRA_TEXT));

        String leaderboard = text(R.string.leaderboard__);
        // The scores map is cleared so the assertion sees only what this click submits.
        Games.Leaderboards.scores.clear();
        result.findViewById(R.id.bu3).performClick();
        assertEquals("تم حفظ النقاط بنجاح", ShadowToast.getTextOfLatestToast());
        // A successful save sets apply_connect_2 to 1 and submits the new total of 150.
        assertEquals(1, prefs().getInt("apply_connect_2", 0));
        assertEquals(Long.valueOf(150), Games.Leaderboards.scores.get(leaderboard));

        // Play again goes to GoldenQuestActivity once the main thread is idle.
        result.findViewById(R.id.bu1).performClick();
        idle(0);
        assertEquals(GoldenQuestActivity.class.getName(), lastStartedClass());
        assertTrue(result.isFinishing());
        // The map is cleared again, and destroying the screen submits 150 once more.
        Games.Leaderboards.scores.clear();
        controller.destroy();
        assertEquals(Long.valueOf(150), Games.Leaderboards.scores.get(leaderboard));
    }

    @Test
    public void theTextFollowsTheBalanceAndExperienceAddsUp() {
        // Without saved_bal the lost text shows, and the empty total becomes 20.
        ResultActivity lost = showResult(null, 20).get();
        assertEquals("لقد خسرت, رصيدك من الذهب صفر", shown(lost, R.id.tv_result));
        assertEquals(20, prefs().getInt("total_score", 0));

        // A "100 KG" balance shows big_prize, and the total grows from 20 to 30.
        ActivityController<ResultActivity> won = showResult("100 KG", 10);
        assertEquals(text(R.string.big_prize), shown(won.get(), R.id.tv_result));
        assertEquals("مجموع الخبرة لديك 30", shown(won.get(), R.id.tv_total_scr));

        // Turning the screen builds it again with the same extras; the game counts once.
        won.recreate();
        assertEquals("مجموع الخبرة لديك 30", shown(won.get(), R.id.tv_total_scr));
        assertEquals(30, prefs().getInt("total_score", 0));
    }

    @Test
    public void menuAndBackBothReturnToTheMenu() {
        ResultActivity result = showResult(null, 0).get();
        // bu4 goes to the menu at once, while back needs an idle pass first.
        result.findViewById(R.id.bu4).performClick();
        assertEquals(MainActivity.class.getName(), lastStartedClass());
        assertTrue(result.isFinishing());

        ResultActivity back = showResult(null, 0).get();
        back.onBackPressed();
        idle(0);
        assertEquals(MainActivity.class.getName(), lastStartedClass());
        assertTrue(back.isFinishing());
    }
}
