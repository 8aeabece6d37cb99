/*
 * Pairs a name with a list of tag strings. getTags returns the stored ArrayList itself, so edits
 * through it change this bean, and it is null until setTags runs.
 */
package com.jalvonia.been;

import java.util.ArrayList;

public class RecommendVIPZixunScreenBean extends BaseBean {

    private String name;
    private ArrayList<String> tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}
