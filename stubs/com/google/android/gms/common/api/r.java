// Stand-in for Google Play services, which no registry here serves: the connection failure callback.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface r {

    void a(ConnectionResult result);
}
