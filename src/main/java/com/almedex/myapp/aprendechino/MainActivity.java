package com.almedex.myapp.aprendechino;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import ads.InterstitialAd;

/**
 * Shows a button per category above the chosen category's list, and holds the interstitial that
 * the lists show every adInterval taps.
 */
public class MainActivity extends Activity
{
    // Taps on rows of any list, shared so the interval runs across all categories.
    public static int clickCount = 0;
    // The interstitial shows on every fifth tap.
    public static int adInterval = 5;
    /**
     * Static so the list fragments can reach it. Each new activity replaces it, and tests may swap
     * it for their own.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd();
        // Requested at start so an ad can be ready by the time the first interval is reached.
        interstitialAd.loadAd();

        findViewById(R.id.others_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                show(new OtherWordsFragment());
            }
        });
        findViewById(R.id.phrases_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                show(new PhrasesFragment());
            }
        });
        findViewById(R.id.shapes_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                show(new ShapesFragment());
            }
        });

        // The everyday words show at start.
        show(new OtherWordsFragment());
    }

    private void show(Fragment fragment)
    {
        // Replace removes the list shown before, so only one list sits in the container. Commit
        // runs later on the main looper, which is why the tests idle it before looking up the
        // list.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
