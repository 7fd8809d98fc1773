// Stand-in for Google Play services, which no registry here serves: the connection callbacks.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface q {

    void a(Bundle connectionHint);

    void a(int cause);
}
