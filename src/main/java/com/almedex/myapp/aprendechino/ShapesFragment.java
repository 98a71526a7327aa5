/*
 * Shows a list of sixteen geometric shapes, each a VocabItem with two strings and a picture,
 * through WordAdapter with the shapes category color. The view's TextToSpeech engine is set to
 * Chinese at half speed once its init listener reports no error. Each tap speaks the row's
 * getWord() text and feeds the interstitial click counter shared through MainActivity statics. The
 * engine is shut down with the view.
 */
package com.almedex.myapp.aprendechino;

import android.app.Fragment;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

public class ShapesFragment extends Fragment
{
    // Text To Speech
    TextToSpeech tts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.word_list, container, false);

        // onInit arrives after the service binds, so a tap before then reaches an engine that
        // still has its default language and rate.
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if(status != TextToSpeech.ERROR)
                {
                    tts.setEngineByPackageName("com.google.android.tts");
                    tts.setLanguage(Locale.CHINESE);
                    // Half of the normal 1.0 rate.
                    tts.setSpeechRate(0.5f);
                }
            }
        });

        final ArrayList<VocabItem> words = new ArrayList<>();

        // Each entry carries a drawable, so every row takes WordAdapter's image branch.
        words.add(new VocabItem("Triángulo", "三角形", R.drawable.shapes_triangle));
        words.add(new VocabItem("Círculo", "圈", R.drawable.shapes_circle));
        words.add(new VocabItem("Cuadrado", "正方形", R.drawable.shapes_square));
        words.add(new VocabItem("Rectángulo", "長方形", R.drawable.shapes_rectangle));
        words.add(new VocabItem("Paralelogramo", "平行四邊形", R.drawable.shapes_parallelogram));
        words.add(new VocabItem("Trapezoide", "梯形", R.drawable.shapes_trapezoid));
        words.add(new VocabItem("Pentágono", "五邊形", R.drawable.shapes_pentagon));
        words.add(new VocabItem("Hexágono", "六邊形", R.drawable.shapes_hexagon));
        words.add(new VocabItem("Heptágono", "七邊形", R.drawable.shapes_heptagon));
        words.add(new VocabItem("Octágono", "八邊形", R.drawable.shapes_octagon));
        words.add(new VocabItem("Nonágono", "九角形", R.drawable.shapes_nonagon));
        words.add(new VocabItem("Decágono", "十邊形", R.drawable.shapes_decagon));
        words.add(new VocabItem("Cilindro", "圓筒", R.drawable.shapes_cylinder));
        words.add(new VocabItem("Cubo", "立方體", R.drawable.shapes_cube));
        words.add(new VocabItem("Corazón", "心", R.drawable.shapes_heart));
        words.add(new VocabItem("Cruz", "交叉", R.drawable.shapes_cross));

        WordAdapter itemsAdapter = new WordAdapter(getActivity(), words, R.color.category_shapes);

        ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(itemsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // position is the tapped row's index in words, so the first row speaks the
                // Triángulo entry's getWord().
                String word = words.get(position).getWord();
                tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
                // Show the interstitial once every adInterval clicks
                MainActivity.clickCount++;
                // clickCount is shared with the other list fragments, so taps here and there count
                // toward the same adInterval.
                if(MainActivity.clickCount == MainActivity.adInterval)
                {
                    // The reset happens even when no ad is loaded, so that cycle's ad chance is
                    // lost.
                    MainActivity.clickCount = 0;
                    if (MainActivity.interstitialAd.isLoaded())
                    {
                        MainActivity.interstitialAd.show();
                    } else
                    {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // The engine was made with this view, so it goes with it and its service binding is freed.
        tts.shutdown();
        super.onDestroyView();
    }
}
