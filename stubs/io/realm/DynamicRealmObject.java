// Stand-in for Realm's io.realm.DynamicRealmObject: one stored object's fields by name; a link is
// stored as the linked object's id.
package io.realm;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicRealmObject {
    final JSONObject json;

    DynamicRealmObject(JSONObject json) {
        this.json = json;
    }

    Object get(String field) {
        return json.isNull(field) ? null : json.opt(field);
    }

    public int getInt(String field) {
        return json.optInt(field);
    }

    public DynamicRealmObject getObject(String field) {
        try {
            // Returns an object holding only the linked id, not the linked object's other fields
            // as Realm does.
            return json.isNull(field) ? null : new DynamicRealmObject(new JSONObject().put("id", json.get(field)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setObject(String field, DynamicRealmObject value) {
        try {
            json.put(field, value == null ? JSONObject.NULL : value.json.opt("id"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
