/*
 * Builds a list screen of everyday objects, each entry a VocabItem made from two strings and a
 * drawable, shown through WordAdapter with the others category color. Inflating the view also
 * creates a TextToSpeech engine, and its listener sets the engine package, the Chinese locale and
 * half speed once the engine reports it is ready. Tapping a row speaks that row's getWord() text
 * and increments a click counter kept as a static on MainActivity; when the counter reaches
 * adInterval it goes back to 0 and the interstitial is shown if one is loaded. The engine lasts
 * only as long as the view and is shut down in onDestroyView.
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

/**
 * The tts field is assigned in onCreateView and read later by both the init listener and the click
 * listener, so both use the engine created with the current view.
 */
public class OtherWordsFragment extends Fragment
{
    // Text To Speech
    TextToSpeech tts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.word_list, container, false);

        // The constructor returns at once and binds to the speech service in the background, so
        // onInit runs later and the engine, language and rate stay unset until then.
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                // The listener gets SUCCESS or ERROR; on ERROR nothing is configured, but taps
                // still call speak on this engine.
                if(status != TextToSpeech.ERROR)
                {
                    tts.setEngineByPackageName("com.google.android.tts");
                    tts.setLanguage(Locale.CHINESE);
                    // A rate of 1.0 is normal speed, so 0.5 speaks each word at half speed.
                    tts.setSpeechRate(0.5f);
                }
            }
        });

        // This is final so the anonymous click listener can read it. The list order is both the
        // display order and the index that onItemClick receives as position.
        final ArrayList<VocabItem> words = new ArrayList<>();

        // Each entry here carries a drawable, and WordAdapter shows a row's picture when the item
        // reports hasImage().
        words.add(new VocabItem("aeropuerto", "飛機場", R.drawable.other_airport));
        words.add(new VocabItem("mochila", "背包", R.drawable.other_backpack));
        words.add(new VocabItem("bola", "球", R.drawable.other_ball));
        words.add(new VocabItem("pulsera", "手鐲", R.drawable.other_bracelet));
        words.add(new VocabItem("edificio", "建築物", R.drawable.other_building));
        words.add(new VocabItem("gorra", "帽", R.drawable.other_cap));
        words.add(new VocabItem("celular", "手機", R.drawable.other_cellphone));
        words.add(new VocabItem("escritorio", "台", R.drawable.other_desk));
        words.add(new VocabItem("puerta", "門", R.drawable.other_door));
        words.add(new VocabItem("pendientes", "耳環", R.drawable.other_earrings));
        words.add(new VocabItem("bandera", "旗", R.drawable.other_flag));
        words.add(new VocabItem("tenedor", "叉子", R.drawable.other_fork));
        words.add(new VocabItem("auriculares", "頭戴式耳機", R.drawable.other_headphones));
        words.add(new VocabItem("chaqueta", "夾克", R.drawable.other_jacket));
        words.add(new VocabItem("cocina", "廚房", R.drawable.other_kitchen));
        words.add(new VocabItem("cuchillo", "刀", R.drawable.other_knife));
        words.add(new VocabItem("collar", "項鏈", R.drawable.other_necklace));
        words.add(new VocabItem("bolígrafo", "鋼筆", R.drawable.other_pen));
        words.add(new VocabItem("lápiz", "鉛筆", R.drawable.other_pencil));
        words.add(new VocabItem("almohada", "枕頭", R.drawable.other_pillow));
        words.add(new VocabItem("planta", "植物", R.drawable.other_plant));
        words.add(new VocabItem("cuchara", "勺", R.drawable.other_spoon));
        words.add(new VocabItem("grapadora", "訂書機", R.drawable.other_stapler));
        words.add(new VocabItem("televisor", "電視", R.drawable.other_television));
        words.add(new VocabItem("toalla", "毛巾", R.drawable.other_towel));
        words.add(new VocabItem("tren", "火車", R.drawable.other_train));
        words.add(new VocabItem("camión", "卡車", R.drawable.other_truck));
        words.add(new VocabItem("jarrón", "花瓶", R.drawable.other_vase));
        words.add(new VocabItem("ventana", "窗口", R.drawable.other_window));
        words.add(new VocabItem("casa", "屋", R.drawable.other_house));
        words.add(new VocabItem("carro", "汽車", R.drawable.other_car));
        words.add(new VocabItem("avión", "飛機", R.drawable.other_airplane));
        words.add(new VocabItem("cama", "床", R.drawable.other_bed));
        words.add(new VocabItem("libro", "書", R.drawable.other_book));
        words.add(new VocabItem("sillón", "扶手椅", R.drawable.other_armchair));
        words.add(new VocabItem("ropa", "衣服", R.drawable.other_clothes));
        words.add(new VocabItem("nube", "雲", R.drawable.other_cloud));
        words.add(new VocabItem("bolso", "手提包", R.drawable.other_handbag));
        words.add(new VocabItem("helicóptero", "直升機", R.drawable.other_helicopter));
        words.add(new VocabItem("lámpara", "燈", R.drawable.other_lamp));
        words.add(new VocabItem("bombilla", "燈泡", R.drawable.other_lightbulb));
        words.add(new VocabItem("dinero", "錢", R.drawable.other_money));
        words.add(new VocabItem("motocicleta", "摩托車", R.drawable.other_motorcycle));
        words.add(new VocabItem("luna", "月亮", R.drawable.other_moon));
        words.add(new VocabItem("imagen", "圖片", R.drawable.other_picture));
        words.add(new VocabItem("camisa", "襯衫", R.drawable.other_shirt));
        words.add(new VocabItem("zapato", "鞋", R.drawable.other_shoe));
        words.add(new VocabItem("sol", "太陽", R.drawable.other_sun));
        words.add(new VocabItem("gafas de sol", "墨鏡", R.drawable.other_sunglasses));
        words.add(new VocabItem("árbol", "樹", R.drawable.other_tree));
        words.add(new VocabItem("agua", "水", R.drawable.other_water));

        // The color argument is a resource id, not a color value; WordAdapter resolves it for each
        // row, so every row in this list gets the same background.
        WordAdapter itemsAdapter = new WordAdapter(getActivity(), words, R.color.category_others);

        // R.layout.word_list must contain a ListView with the id list, or this lookup returns null
        // and setAdapter fails.
        ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(itemsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // position indexes straight into words because the adapter was built from this
                // same list and nothing reorders it. For example, tapping the third row speaks the
                // getWord() of the bola entry.
                String word = words.get(position).getWord();
                // QUEUE_FLUSH drops anything still being spoken, so quick taps cut off the
                // previous word instead of queuing behind it.
                tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
                // Show the interstitial once every adInterval clicks
                MainActivity.clickCount++;
                // The counter is static on MainActivity and is also incremented by the phrases and
                // shapes lists, so taps in any of them add up. For example, with adInterval 5,
                // taps one to four only speak, and the fifth resets the counter to 0 and tries the
                // ad.
                if(MainActivity.clickCount == MainActivity.adInterval)
                {
                    // The counter is reset before the load check, so a tap that finds no ad ready
                    // still starts a new cycle. The ad is not retried on the next tap.
                    MainActivity.clickCount = 0;
                    // show() runs only when isLoaded() returns true. Otherwise only a debug line
                    // is logged.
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
