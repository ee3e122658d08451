/*
 * Names a list of AssetDrawable items and loads them together. loadAll calls loadDrawable on each
 * item in list order, after which getItem(i).getDrawable() returns that item's image.
 */
package com.lannera.body.seven.minute.workout.model;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public class DrawableList {

    /**
     * Raw list: every element must be an AssetDrawable, or getItem and loadAll throw
     * ClassCastException.
     */
    private final List items;
    private String name;


    public DrawableList(List items) {
        this.items = items;
    }

    public AssetDrawable getItem(int i) {
        return (AssetDrawable) items.get(i);
    }

    public String getName() {
        return name;
    }

    public void loadAll(Context context) {
        for (Iterator<AssetDrawable> iterator = items.iterator(); iterator.hasNext(); ) {
            AssetDrawable next = iterator.next();
            next.loadDrawable(context);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return items.size();
    }
}
