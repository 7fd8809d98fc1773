/*
 * Application entry point that stores itself as instance, initializes AdManager and requests the
 * APP placement at startup.
 */
package google.adv.quiz;

import android.app.Application;

public class app extends Application {

    public static final String TAG = app.class.getSimpleName();

    private static app instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        AdManager.initialize(this);
        AdManager.getInstance().get(AdPlacement.APP);

    }
}
