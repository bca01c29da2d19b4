/*
 * Pairs an image id with its file path and a selection flag that starts false; the id and flag can
 * change, while the path is fixed at construction.
 */
package com.sangcomz.fishbun.model;

public class PickedImage {

    int id;
    String path;
    boolean selected = false;

    public PickedImage(int _id, String _path) {
        id = _id;
        path = _path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
