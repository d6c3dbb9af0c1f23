package com.eltarex.youle.share;

/**
 * The title, text and image of a share, as ShareFrag's platform buttons read them.
 */
public class ShareContent {
    /**
     * Getters only: nothing in this class sets these fields, so they stay null unless they are
     * filled from outside, for example by Gson.
     */
    private String title;
    private String text;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
