// Stand-in for the games sign-in helper, which no registry here serves. With no sign-in service
// behind it there is nothing to resolve, so it shows the error.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {

    private BaseGameUtils() {
    }

    /**
     * Tries to resolve a connection failure and says whether it could.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String errorMessage) {
        new AlertDialog.Builder(activity).setMessage(errorMessage)
                .setNeutralButton(android.R.string.ok, null).show();
        return false;
    }

    /**
     * Shows the given error string after a sign-in activity returned without success.
     */
    public static void showActivityResultError(Activity activity, int requestCode,
            int responseCode, int errorId) {
        new AlertDialog.Builder(activity).setMessage(errorId)
                .setNeutralButton(android.R.string.ok, null).show();
    }
}
