package com.telnolix.vjet1040aio.model;

/** One menu row: an icon and a title. */
public class ItemSettingModel {
    private int icon;
    private String title;

    public ItemSettingModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
