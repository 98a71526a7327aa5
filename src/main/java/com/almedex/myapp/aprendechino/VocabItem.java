package com.almedex.myapp.aprendechino;

/**
 * One row of a list: the Spanish translation, its Chinese word, and an optional picture or
 * number.
 */
public class VocabItem
{
    // Marks an item built without a picture, so the adapter can tell it apart.
    private static final int NO_IMAGE_PROVIDED = -1;

    private String translation;
    private String word;
    /**
     * Starts as NO_IMAGE_PROVIDED, so items built without a picture give false from hasImage().
     */
    private int imageResourceId = NO_IMAGE_PROVIDED;
    // Null when the item has no number.
    private String number;

    public VocabItem(String translation, String word)
    {
        this.translation = translation;
        this.word = word;
    }

    public VocabItem(String translation, String word, int imageResourceId)
    {
        this(translation, word);
        this.imageResourceId = imageResourceId;
    }

    /**
     * Each constructor sets at most one of picture and number, so an item never has both.
     */
    public VocabItem(String translation, String word, String number)
    {
        this(translation, word);
        this.number = number;
    }

    public String getTranslation()
    {
        return translation;
    }

    // The Chinese word, which the row shows first and the lists speak.
    public String getWord()
    {
        return word;
    }

    public int getImageResource()
    {
        return imageResourceId;
    }

    public boolean hasImage()
    {
        return imageResourceId != NO_IMAGE_PROVIDED;
    }

    public String getNumber()
    {
        return number;
    }

    public boolean hasNumber()
    {
        return number != null;
    }
}
