package com.selmetix.bean;

/**
 * The result object of the raw is-enshrine-news reply, {"data": true|false}: whether the news item
 * is in the user's favourites.
 */
public class MGsonBean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
