package com.selmetix.activity.home.interaction.myinteraction;

/**
 * One user title (level) from user_info/user_title_list and the score needed to reach it.
 */
public class InteractionBean {

    private String name;
    private int score;
    /**
     * Reached flag kept by the app only; it is not part of the reply.
     */
    private Boolean mBoolean = false;

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public Boolean getBoolean() {
        return mBoolean;
    }

    public void setBoolean(Boolean aBoolean) {
        mBoolean = aBoolean;
    }
}
