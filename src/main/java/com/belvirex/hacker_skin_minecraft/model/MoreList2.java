/*
 * A Gson target for more2.json, filled by reflection: field names must equal the JSON keys, a
 * missing key leaves null, and there is no constructor or setter.
 */
package com.belvirex.hacker_skin_minecraft.model;

/**
 * An app of the More 2 list: its name, two pictures and its store link.
 */
public class MoreList2 {
    private String html_url;
    private String avatar_url;
    private String avatar2_url;
    private String psl_url;

    public String getHtml_url() {
        return html_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getAvatar2_url() {
        return avatar2_url;
    }

    public String getPsl_url() {
        return psl_url;
    }
}
