/*
 * A value read by Gson from skins.json and from the stored favourites. Its equality covers all
 * three fields, so contains and remove on favourite lists match copies read back from JSON.
 */
package com.belvirex.hacker_skin_minecraft.model;

import java.util.Objects;

/**
 * A skin of the list: its name, its picture and the skin texture handed to the 3D page.
 */
public class Skin {
    private String html_url;
    private String avatar_url;
    private String skin_url;

    public String getHtml_url() {
        return html_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getSkin_url() {
        return skin_url;
    }

    // Favourites read back from storage are new objects, so they match the list's by their fields.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Skin)) return false;
        Skin skin = (Skin) o;
        // Objects.equals counts two nulls as equal, so skins missing the same fields still match,
        // and hashCode uses the same three fields to stay consistent with this.
        return Objects.equals(html_url, skin.html_url) && Objects.equals(avatar_url, skin.avatar_url)
                && Objects.equals(skin_url, skin.skin_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(html_url, avatar_url, skin_url);
    }
}
