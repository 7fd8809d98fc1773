// Stand-in for Google Play services, which no registry here serves: the API that the game
// screen's client builder adds.
package com.google.android.gms.a;

public final class a {

    public static final String a = "app indexing";

    private a() {
    }
}
