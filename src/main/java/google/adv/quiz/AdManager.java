package google.adv.quiz;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.EnumMap;
import java.util.Map;

import store.appwznakdhab.R;

/**
 * Keeps the application context and one loaded interstitial per placement. initialize must run
 * before getInstance().
 */
public class AdManager {

    private static AdManager instance;

    private final Context context;
    private final Map<AdPlacement, InterstitialAd> interstitials =
            new EnumMap<AdPlacement, InterstitialAd>(AdPlacement.class);

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void initialize(Context context) {
        instance = new AdManager(context);
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Builds and loads the placement's interstitial on its first request; later requests return
     * the same one.
     */
    public InterstitialAd get(AdPlacement placement) {
        InterstitialAd interstitialAd = interstitials.get(placement);
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.Interstitia));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitials.put(placement, interstitialAd);
        }
        return interstitialAd;
    }
}
