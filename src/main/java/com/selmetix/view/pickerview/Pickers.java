package com.selmetix.view.pickerview;

import java.io.Serializable;

/**
 * One entry of a {@link PickerScrollView}: the text shown and the id handed back when it is
 * chosen.
 */
public class Pickers implements Serializable {

    private static final long serialVersionUID = 1L;

    private String showContent;
    private int showId;

    public Pickers(String showContent, int showId) {
        this.showContent = showContent;
        this.showId = showId;
    }

    public String getShowContent() {
        return showContent;
    }

    public int getShowId() {
        return showId;
    }
}
