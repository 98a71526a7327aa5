/*
 * Shows a list of short Spanish and Chinese phrase pairs, each a VocabItem built from two strings
 * only, through WordAdapter with the phrases category color. onCreateView creates a TextToSpeech
 * engine. Once its listener reports no error, the engine is set to Chinese at 0.8 of normal rate.
 * A tap speaks that row's getWord() text and increments the click counter stored as a static on
 * MainActivity. When the counter equals adInterval it goes back to 0 and the interstitial is shown
 * if loaded. onDestroyView shuts the engine down together with the view.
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

public class PhrasesFragment extends Fragment
{
    /**
     * Assigned in onCreateView, read later by the init and click listeners, and shut down in
     * onDestroyView. It stays null until the first view is created.
     */
    TextToSpeech tts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.word_list, container, false);

        // Construction is asynchronous, so configuration happens only inside onInit, after the
        // service has bound.
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if (status != TextToSpeech.ERROR)
                {
                    tts.setEngineByPackageName("com.google.android.tts");
                    tts.setLanguage(Locale.CHINESE);
                    // 0.8 of the normal 1.0 rate, so whole sentences are spoken slower than normal
                    // but faster than the 0.5 used for single words.
                    tts.setSpeechRate(0.8f);
                }
            }
        });

        // This is final because the click listener reads it, and each row's position is its index
        // here.
        final ArrayList<VocabItem> words = new ArrayList<>();

        // These entries pass no drawable, so WordAdapter hides the row's image view unless the
        // item reports hasImage() or hasNumber().
        words.add(new VocabItem("Estoy aprendiendo chino.", "我正在學習中文"));
        words.add(new VocabItem("Me iré de viaje.", "我要去旅行"));
        words.add(new VocabItem("Tengo examen el martes.", "我星期二考試"));
        words.add(new VocabItem("Me quedaré en casa.", "我會留在家裡"));
        words.add(new VocabItem("Voy a jugar baloncesto.", "我要去打籃球"));
        words.add(new VocabItem("Tengo mucha sed.", "我很渴"));
        words.add(new VocabItem("Me resisto al cambio.", "我抗拒變化"));
        words.add(new VocabItem("Salió el sol.", "太陽出來了"));
        words.add(new VocabItem("Están construyendo un edificio.", "他們正在蓋一棟建築物"));
        words.add(new VocabItem("Jugaré con mi mascota.", "我將和我的寵物一起玩"));
        words.add(new VocabItem("El avión despegó.", "飛機起飛了"));
        words.add(new VocabItem("¿Qué edad tienes?", "你幾歲？"));
        words.add(new VocabItem("Vayamos al parque.", "我們去公園吧"));
        words.add(new VocabItem("Estoy escuchando música.", "我在聽音樂"));
        words.add(new VocabItem("Comunícate conmigo.", "與我交流"));
        words.add(new VocabItem("Me regalaron una flor.", "他們給了我一朵花"));
        words.add(new VocabItem("Me compré una computadora.", "我買了一台電腦"));
        words.add(new VocabItem("Mi carro es costoso.", "我的車很貴"));
        words.add(new VocabItem("Mañana voy para la escuela.", "我明天去學校"));
        words.add(new VocabItem("Dame dinero por favor.", "請給我錢"));
        words.add(new VocabItem("Mañana voy para la escuela.", "我明天去學校"));
        words.add(new VocabItem("Dios es bueno.", "上帝是好的"));
        words.add(new VocabItem("¡Te amo!", "我愛你"));
        words.add(new VocabItem("Tengo sueño.", "我想睡覺"));
        words.add(new VocabItem("¡Mañana no hay clases!", "明天不上課"));
        words.add(new VocabItem("Necesito ir al doctor.", "我需要去看醫生"));
        words.add(new VocabItem(" ¡Estoy feliz!", "我很高興"));
        words.add(new VocabItem("Nos vamos de viaje.", "我們要去旅行"));
        words.add(new VocabItem("Vamos a brincar.", "讓我們跳"));
        words.add(new VocabItem("Corramos.", "走吧"));
        words.add(new VocabItem("Mañana en la mañana.", "明天早上"));
        words.add(new VocabItem("Un placer conocerte.", "很高興見到你"));
        words.add(new VocabItem("¿A dónde vas?", "你要去哪裡"));
        words.add(new VocabItem("¿Cuál es tu nombre?", "你叫什麼名字"));
        words.add(new VocabItem("Mi nombre es...", "我的名字是"));
        words.add(new VocabItem("¿Cómo te sientes?", "你感覺怎麼樣"));
        words.add(new VocabItem("Me siento bien.", "我感覺不錯"));
        words.add(new VocabItem("¿Vienes?", "你來嗎"));
        words.add(new VocabItem("Si, voy para allá.", "是的，我來了"));
        words.add(new VocabItem("Ya voy.", "我來了"));
        words.add(new VocabItem("Vámonos.", "我們走吧"));
        words.add(new VocabItem("Ven acá.", "過來"));
        words.add(new VocabItem("Tengo hambre.", "我餓了"));
        words.add(new VocabItem("¿Dónde estás?", "你在哪"));
        words.add(new VocabItem("¿De dónde eres?", "你從哪裡來"));
        words.add(new VocabItem("Necesito dinero.", "我需要錢"));
        words.add(new VocabItem("Préstame el lápiz.", "把鉛筆借給我"));
        words.add(new VocabItem("Me duele el estómago.", "我的肚子疼"));
        words.add(new VocabItem("Tengo una cita.", "我有一個預約"));
        words.add(new VocabItem("Vamos a jugar.", "讓我們玩"));


        // Rows keep the same layout as the word lists; only this category color changes the text
        // area's background.
        WordAdapter itemsAdapter = new WordAdapter(getActivity(), words, R.color.category_phrases);

        ListView listView = rootView.findViewById(R.id.list);

        listView.setAdapter(itemsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // The tapped row's position matches the index here because the adapter wraps this
                // same list.
                String word = words.get(position).getWord();
                // QUEUE_FLUSH stops any phrase still playing, so a long sentence is cut short if
                // another row is tapped before it ends.
                tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
                // Show the interstitial once every adInterval clicks
                MainActivity.clickCount++;
                // The equality check works because the counter is reset on every match and rises
                // by one per tap from any list sharing it. It only passes cleanly as long as it
                // starts at or below adInterval.
                if (MainActivity.clickCount == MainActivity.adInterval)
                {
                    // The counter resets whether or not an ad is ready, so a missed ad waits a
                    // full interval before the next try.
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
