/*
 * Robolectric tests of the activity's category switching and of the interstitial that row taps
 * trigger. Before each test, the static tap count and interval are reset, since they outlive any
 * one activity. The helpers idle the main looper so that committed fragment transactions have run
 * before the list is read, and tap rows by position.
 */
package com.almedex.myapp.aprendechino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;

    @Before
    public void start()
    {
        MainActivity.clickCount = 0;
        MainActivity.adInterval = 5;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsOnEverydayWordsAndSwitchesWithTheButtons()
    {
        // The everyday-words list has 51 rows once the starting transaction has run.
        assertEquals(51, list().getCount());
        TextToSpeech others = ShadowTextToSpeech.getLastTextToSpeechInstance();

        activity.findViewById(R.id.phrases_button).performClick();
        assertEquals(50, list().getCount());
        TextToSpeech phrases = ShadowTextToSpeech.getLastTextToSpeechInstance();

        activity.findViewById(R.id.shapes_button).performClick();
        assertEquals(16, list().getCount());
        TextToSpeech shapes = ShadowTextToSpeech.getLastTextToSpeechInstance();

        // A list that is left lets its speech engine go.
        activity.findViewById(R.id.others_button).performClick();
        // Idling runs the pending replace, after which even the last list left is expected to have
        // shut its engine down.
        list();
        assertTrue(shadowOf(others).isShutdown());
        assertTrue(shadowOf(phrases).isShutdown());
        assertTrue(shadowOf(shapes).isShutdown());
    }

    @Test
    public void everyFifthTapAcrossListsShowsTheInterstitialOnce()
    {
        // Four taps in one list and one in the next make five in total, since the count is shared
        // across categories.
        tap(4);
        activity.findViewById(R.id.phrases_button).performClick();
        tap(1);
        assertEquals(1, MainActivity.interstitialAd.shown);
        // The count goes back to zero once the interstitial shows, so the next four taps leave it
        // shown only once.
        assertEquals(0, MainActivity.clickCount);

        tap(4);
        assertEquals(1, MainActivity.interstitialAd.shown);
    }

    @Test
    public void fifthTapWithNoAdReadyLogsAndStillResetsTheCount()
    {
        // A fresh InterstitialAd that never had loadAd called reports not loaded, so the fifth tap
        // is expected to log under the tag "TAG" instead of showing it.
        MainActivity.interstitialAd = new InterstitialAd();
        tap(5);
        assertEquals(0, MainActivity.interstitialAd.shown);
        assertEquals(0, MainActivity.clickCount);
        assertEquals("The interstitial wasn't loaded yet.",
                ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    private void tap(int times)
    {
        ListView list = list();
        for (int i = 0; i < times; i++)
        {
            // Taps rows 0 to times - 1, with a null view and the position as id.
            list.performItemClick(null, i, i);
        }
    }

    private ListView list()
    {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.list);
    }
}
