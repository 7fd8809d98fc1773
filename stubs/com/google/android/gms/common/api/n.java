// Stand-in for Google Play services, which no registry here serves: the API client.
package com.google.android.gms.common.api;

import android.os.Bundle;

import java.util.List;

/**
 * b() connects at once, with no real sign-in, and calls the connection callbacks; d() says
 * whether it is connected.
 */
public class n {

    private final List<q> connectionCallbacks;
    private boolean connected;

    n(List<q> connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    public void b() {
        if (connected) {
            return;
        }
        connected = true;
        for (q callbacks : connectionCallbacks) {
            callbacks.a((Bundle) null);
        }
    }

    public boolean d() {
        return connected;
    }
}
