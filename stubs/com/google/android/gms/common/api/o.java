// Stand-in for Google Play services, which no registry here serves: the API client's builder.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class o {

    private final List<q> connectionCallbacks = new ArrayList<q>();

    public o(Context context) {
    }

    public o a(q callbacks) {
        connectionCallbacks.add(callbacks);
        return this;
    }

    /**
     * The stand-in client never fails, so the failure listener is not kept.
     */
    public o a(r failureListener) {
        return this;
    }

    /**
     * Adds an API or a scope; the stand-in client needs neither.
     */
    public o a(Object apiOrScope) {
        return this;
    }

    public n b() {
        return new n(connectionCallbacks);
    }
}
