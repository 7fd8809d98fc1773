// Stand-in for Google Play games services, which no registry here serves: the games API, its
// scope and the leaderboards.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

    public static final String API = "games";
    public static final String SCOPE_GAMES = "games scope";
    public static final Leaderboards Leaderboards = new Leaderboards();

    private Games() {
    }
}
