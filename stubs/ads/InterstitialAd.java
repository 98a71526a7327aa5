// Stand-in for the ad service's interstitial: there is no ad network here, so a request makes an
// ad ready at once, and showing it only logs and counts the show.
package ads;

import android.util.Log;

public class InterstitialAd
{
    private boolean loaded;
    // How many times an ad was shown.
    public int shown;

    public void loadAd()
    {
        loaded = true;
    }

    // Whether an ad is ready to show.
    public boolean isLoaded()
    {
        return loaded;
    }

    // Shows the ad; it stays ready for the next interval.
    public void show()
    {
        shown++;
        Log.d("InterstitialAd", "Interstitial shown");
    }
}
