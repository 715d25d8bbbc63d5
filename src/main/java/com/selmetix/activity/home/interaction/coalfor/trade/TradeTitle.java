package com.selmetix.activity.home.interaction.coalfor.trade;

/**
 * One tab of the title list on Trade2InfoActivity. isClick marks the selected tab, which
 * TradeTitleAdapter draws in the highlight colour.
 */
public class TradeTitle {

    private int id;
    private String name;
    private Boolean isClick = false;

    public TradeTitle(int id, String name, Boolean isClick) {
        this.id = id;
        this.name = name;
        this.isClick = isClick;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getClick() {
        return isClick;
    }

    public void setClick(Boolean click) {
        isClick = click;
    }
}
