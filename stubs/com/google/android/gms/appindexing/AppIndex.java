// Stand-in for Google Play services, which no registry here serves: the API that the game
// screen's client builder adds.
package com.google.android.gms.appindexing;

public final class AppIndex {

    public static final String API = "app indexing";

    private AppIndex() {
    }
}
