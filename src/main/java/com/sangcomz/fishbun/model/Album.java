/*
 * Holds one album's id, name and item count; only the count can change after construction, through
 * setCount.
 */
package com.sangcomz.fishbun.model;

public class Album {

    int id;
    String name;
    int count;


    public Album(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }


    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
