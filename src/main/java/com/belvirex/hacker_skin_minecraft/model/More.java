/*
 * A Gson target for more.json. Fields are filled by reflection from JSON keys of the same name, so
 * a renamed field stops receiving data, and a missing key leaves null, or 0 for viewType.
 */
package com.belvirex.hacker_skin_minecraft.model;

/**
 * An app of the More list: its name, its picture, its store link and its row type (0 for an item).
 */
public class More {
    private String html_url;
    private String avatar_url;
    private String psl_url;
    private int viewType;

    public String getHtml_url() {
        return html_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getPsl_url() {
        return psl_url;
    }

    public int getViewType() {
        return viewType;
    }
}
