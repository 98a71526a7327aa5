/*
 * Robolectric tests of the three category lists and of WordAdapter. Each category test starts the
 * activity, taps that category's button, reports a successful speech-engine init, taps one row,
 * and then checks the spoken Chinese text, the Chinese locale, the speech rate and how a fresh row
 * for that position looks. Two tests build a WordAdapter directly over hand-made VocabItems to
 * check number text sizes, and that a recycled row drops the picture or number of the item it
 * showed before.
 */
package com.almedex.myapp.aprendechino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
    private MainActivity activity;

    @Before
    public void start()
    {
        // clickCount is static and outlives any one activity, so each test starts its taps from
        // zero.
        MainActivity.clickCount = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void everydayWordRowSpeaksItsChineseWordAtHalfRate()
    {
        // Row 25 of the everyday words is expected to speak this word at rate 50 and to show a
        // picture.
        tapAndCheck(R.id.others_button, 25, "火車", 50, View.VISIBLE, R.color.category_others);
    }

    @Test
    public void phraseRowSpeaksItsChinesePhraseAtRate08()
    {
        // Phrase rows are expected to hide the image view and to speak at rate 80.
        tapAndCheck(R.id.phrases_button, 5, "我很渴", 80, View.GONE, R.color.category_phrases);
    }

    @Test
    public void shapeRowSpeaksItsChineseNameAtHalfRate()
    {
        tapAndCheck(R.id.shapes_button, 2, "正方形", 50, View.VISIBLE, R.color.category_shapes);
    }

    @Test
    public void numberRowsTakeTheTextSizesOfTheirThresholds()
    {
        ArrayList<VocabItem> items = new ArrayList<>();
        items.add(new VocabItem("quinientos", "五百", "500"));
        items.add(new VocabItem("mil doscientos", "一千二百", "1200"));
        WordAdapter adapter = new WordAdapter(activity, items, R.color.category_others);

        View row = adapter.getView(0, null, null);
        // The test expects 500 to give both word views size 15; the size of its number view is not
        // checked.
        assertEquals(15f, text(row, R.id.miwok_text_view).getTextSize(), 0f);
        assertEquals(15f, text(row, R.id.default_text_view).getTextSize(), 0f);
        assertEquals("500", text(row, R.id.number_text_view).getText().toString());

        row = adapter.getView(1, null, null);
        // The test expects 1200 to give both word views size 17 and its number view size 32.
        assertEquals(17f, text(row, R.id.miwok_text_view).getTextSize(), 0f);
        assertEquals(17f, text(row, R.id.default_text_view).getTextSize(), 0f);
        assertEquals(32f, text(row, R.id.number_text_view).getTextSize(), 0f);
        assertEquals("1200", text(row, R.id.number_text_view).getText().toString());
    }

    @Test
    public void aRecycledRowShowsNoPictureOrNumberOfTheRowBefore()
    {
        ArrayList<VocabItem> items = new ArrayList<>();
        items.add(new VocabItem("bola", "球", R.drawable.other_ball));
        items.add(new VocabItem("quinientos", "五百", "500"));
        WordAdapter adapter = new WordAdapter(activity, items, R.color.category_others);

        // The row built for the picture item is passed back as the convertView for the number
        // item, so the adapter must clear the image it set before.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());

        // The reverse reuse: the number row now shows the picture item, so its number text must be
        // emptied.
        row = adapter.getView(0, row, null);
        assertEquals("", text(row, R.id.number_text_view).getText().toString());
    }

    private void tapAndCheck(int button, int position, String chinese, int rate, int imageVisibility,
            int color)
    {
        activity.findViewById(button).performClick();
        // commit() only queues the fragment transaction, so the looper is idled to run it before
        // the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.list);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reports a successful init to the listener the list registered, before any row is tapped.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // The view is null and the id is the position.
        list.performItemClick(null, position, position);

        assertEquals(chinese, shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.CHINESE, shadowOf(tts).getCurrentLanguage());
        // mParams is private to TextToSpeech and read by reflection; it holds the speech rate
        // times 100, so 50 means 0.5 and 80 means 0.8.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(rate, params.getInt("rate"));
        // A row built with no convertView, so nothing from an earlier item can mask what the
        // adapter sets.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(chinese, text(row, R.id.miwok_text_view).getText().toString());
        assertEquals(imageVisibility, row.findViewById(R.id.image).getVisibility());
        assertEquals(activity.getColor(color),
                ((ColorDrawable) row.findViewById(R.id.text_container).getBackground()).getColor());
    }

    private static TextView text(View row, int id)
    {
        return row.findViewById(id);
    }
}
