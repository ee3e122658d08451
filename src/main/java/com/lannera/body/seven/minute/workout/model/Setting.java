/*
 * Holds a key with a position and an enabled flag. A new setting starts disabled at position zero.
 */
package com.lannera.body.seven.minute.workout.model;

public class Setting {
    public String key;
    public int position;
    public boolean enabled;

    public Setting(String key) {
        enabled = false;
        this.key = key;
    }
}
