// Stand-in for Google Play games services, which no registry here serves: the games API, its
// scope and the leaderboards.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.n;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {

    public static final String c = "games";
    public static final String b = "games scope";
    public static final Leaderboards j = new Leaderboards();

    private c_2() {
    }

    public static class Leaderboards {

        /**
         * The best score submitted to each leaderboard id, kept in memory.
         */
        public final Map<String, Long> scores = new HashMap<String, Long>();

        /**
         * The intent that shows the leaderboard.
         */
        public Intent a(n client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                    .putExtra("leaderboard_id", leaderboardId);
        }

        public void a(n client, String leaderboardId, long score) {
            Long best = scores.get(leaderboardId);
            if (best == null || score > best) {
                scores.put(leaderboardId, score);
            }
        }
    }
}
