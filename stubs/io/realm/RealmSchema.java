// Stand-in for Realm's io.realm.RealmSchema: the stored classes by name.
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;

public class RealmSchema {
    private final DynamicRealm realm;

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(realm.root.optJSONArray(className));
    }

    public RealmObjectSchema create(String className) {
        try {
            // Here this replaces an existing class of the same name, whereas Realm throws
            // IllegalArgumentException.
            realm.root.put(className, new JSONArray());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return get(className);
    }
}
