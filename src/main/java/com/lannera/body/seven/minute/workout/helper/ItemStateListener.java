package com.lannera.body.seven.minute.workout.helper;

public interface ItemStateListener {
    void onItemSelected();

    void onItemClear();
}
