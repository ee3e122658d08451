// Stand-in for Realm's io.realm.DynamicRealm: the stored data by class name, as a migration sees it.
package io.realm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DynamicRealm {
    final JSONObject root;

    DynamicRealm(JSONObject root) {
        this.root = root;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        List<DynamicRealmObject> list = new ArrayList<>();
        // A class name that is not stored gives an empty result here; Realm throws instead.
        JSONArray array = root.optJSONArray(className);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new DynamicRealmObject(array.optJSONObject(i)));
        }
        return new RealmQuery<>(list);
    }
}
