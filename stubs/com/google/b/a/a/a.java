// Stand-in for the games sign-in helper, which no registry here serves. With no sign-in service
// behind it there is nothing to resolve, so it shows the error.
package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.n;

public final class a {

    private a() {
    }

    /**
     * Tries to resolve a connection failure and says whether it could.
     */
    public static boolean a(Activity activity, n client, ConnectionResult result,
                            int requestCode, String errorMessage) {
        new AlertDialog.Builder(activity).setMessage(errorMessage)
                .setNeutralButton(android.R.string.ok, null).show();
        return false;
    }

    /**
     * Shows the given error string after a sign-in activity returned without success.
     */
    public static void a(Activity activity, int requestCode, int responseCode, int errorId) {
        new AlertDialog.Builder(activity).setMessage(errorId)
                .setNeutralButton(android.R.string.ok, null).show();
    }
}
