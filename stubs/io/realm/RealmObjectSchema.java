// Stand-in for Realm's io.realm.RealmObjectSchema: changes the fields of every stored object of a
// class. Indexes and primary keys are not kept (the store always keys by "id").
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmObjectSchema {
    private final JSONArray objects;

    RealmObjectSchema(JSONArray objects) {
        this.objects = objects == null ? new JSONArray() : objects;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String name, Class<?> type) {
        // An existing field is overwritten here, where Realm throws because the field already
        // exists.
        Object value = type == boolean.class ? Boolean.FALSE : type.isPrimitive() ? Integer.valueOf(0) : JSONObject.NULL;
        return putAll(name, value);
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema schema) {
        return putAll(name, JSONObject.NULL);
    }

    public RealmObjectSchema removeField(String name) {
        for (int i = 0; i < objects.length(); i++) {
            // A missing field is ignored here, where Realm throws.
            objects.optJSONObject(i).remove(name);
        }
        return this;
    }

    public RealmObjectSchema addIndex(String name) {
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String name) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (int i = 0; i < objects.length(); i++) {
            function.apply(new DynamicRealmObject(objects.optJSONObject(i)));
        }
        return this;
    }

    private RealmObjectSchema putAll(String name, Object value) {
        try {
            for (int i = 0; i < objects.length(); i++) {
                objects.optJSONObject(i).put(name, value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
