/*
 * Fills each vocabulary row from a VocabItem, reusing recycled row views. It sets the two texts,
 * then shows either the item's picture, its number in a font sized by value, or no image at all.
 * It also paints the text area with one category color. Font sizes and the number text are reset
 * on each call so a recycled row keeps nothing from the item it held before.
 */
package com.almedex.myapp.aprendechino;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class WordAdapter extends ArrayAdapter<VocabItem>
{
    /**
     * A color resource id, resolved to an actual color each time a row is bound.
     */
    private int categoryColor;

    public WordAdapter(Context context, ArrayList<VocabItem> words, int color)
    {
        // The layout id 0 is never inflated, because getView below inflates R.layout.list_item
        // itself.
        super(context, 0, words);
        categoryColor = color;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View listItemView = convertView;
        // Only a null convertView means a new row is inflated; otherwise the old row is rebound in
        // place.
        if (listItemView == null)
        {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, parent, false);
        }

        VocabItem currentWord = getItem(position);

        TextView miwokTextView = listItemView.findViewById(R.id.miwok_text_view);
        miwokTextView.setText(currentWord.getWord());

        TextView defaultTextView = listItemView.findViewById(R.id.default_text_view);
        defaultTextView.setText(currentWord.getTranslation());

        TextView numberTextView = listItemView.findViewById(R.id.number_text_view);

        ImageView imageView = listItemView.findViewById(R.id.image);

        // A recycled row may still hold an earlier item's number and the sizes set for it.
        numberTextView.setText(null);
        numberTextView.setTextSize(40);
        miwokTextView.setTextSize(18);
        defaultTextView.setTextSize(18);

        // An image takes priority over a number, so an item that has both shows only the picture.
        if(currentWord.hasImage())
        {
            imageView.setImageResource(currentWord.getImageResource());

            // The view must be made visible again because a recycled row may have been set to
            // GONE.
            imageView.setVisibility(View.VISIBLE);
        }
        else if(currentWord.hasNumber())
        {
            imageView.setVisibility(View.VISIBLE);
            // The number shows in the image's place, so a recycled row's picture must go.
            imageView.setImageDrawable(null);

            // Numbers above 110 shrink both texts to 15. For example, "150" gives 15 and the
            // number stays at 40.
            if(Integer.parseInt(currentWord.getNumber()) > 110)
            {
                miwokTextView.setTextSize(15);
                defaultTextView.setTextSize(15);
            }
            // From 1000 up this runs after the check above and overrides it, so "1000" ends with
            // texts at 17 and the number at 32.
            if(Integer.parseInt(currentWord.getNumber()) >= 1000)
            {
                numberTextView.setTextSize(32);
                miwokTextView.setTextSize(17);
                defaultTextView.setTextSize(17);
            }
            numberTextView.setText(currentWord.getNumber());
        }
        else
        {
            // GONE removes the image's space from the row; the number text was already cleared
            // above.
            imageView.setVisibility(View.GONE);
        }

        View textContainer = listItemView.findViewById(R.id.text_container);
        // Context.getColor turns the stored resource id into the color value used for the
        // background.
        int color = getContext().getColor(categoryColor);
        textContainer.setBackgroundColor(color);

        return listItemView;
    }

}
