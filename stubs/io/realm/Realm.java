// Stand-in for Realm's io.realm.Realm (Realm needs native libraries and a bytecode plug-in): a small
// in-memory object store, saved as a JSON file in the app's files folder on each commit.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static Realm defaultInstance;
    private final Map<Class, List> objects = new HashMap<>();
    private final File file;
    private final JSONObject root;

    /**
     * Unlike Realm.init, this sets no default configuration, so getDefaultInstance fails unless
     * setDefaultConfiguration was called first.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        defaultInstance = null;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
        defaultInstance = null;
    }

    /**
     * One instance is shared by all threads, with no reference count or close, unlike Realm's
     * per-thread instances.
     */
    public static Realm getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Realm(defaultConfiguration);
        }
        return defaultInstance;
    }

    private Realm(RealmConfiguration configuration) {
        file = new File(context.getFilesDir(), configuration.name);
        try {
            if (!file.exists() && configuration.assetFile != null) {
                copy(context.getAssets().open(configuration.assetFile), new FileOutputStream(file));
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (file.exists()) {
                copy(new FileInputStream(file), text);
            }
            root = text.size() > 0 ? new JSONObject(text.toString("UTF-8")) : new JSONObject();
            long version = root.optLong("schemaVersion", configuration.schemaVersion);
            // With no migration, an older stored version is simply overwritten here, and a newer
            // stored version is accepted and lowered; Realm throws in both cases.
            if (version < configuration.schemaVersion && configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(root), version, configuration.schemaVersion);
            }
            root.put("schemaVersion", configuration.schemaVersion);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot open " + file, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(objectsOf(clazz));
    }

    /**
     * Empty: here, writes work outside a transaction, where Realm throws IllegalStateException.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        try {
            for (Map.Entry<Class, List> entry : objects.entrySet()) {
                JSONArray array = new JSONArray();
                for (Object object : entry.getValue()) {
                    array.put(toJson(object));
                }
                root.put(entry.getKey().getSimpleName(), array);
            }
            copy(new ByteArrayInputStream(root.toString().getBytes("UTF-8")), new FileOutputStream(file));
        } catch (IOException | ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /** Stores the object (and the objects it links to) in place of the stored one with its id. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // The caller's own object is stored and returned, not a managed copy as in Realm, and no
        // open transaction is required.
        List list = objectsOf(object.getClass());
        object.realm = this;
        int i = list.indexOf(find(list, idOf(object)));
        if (i < 0) {
            list.add(object);
        } else {
            list.set(i, object);
        }
        try {
            for (Field f : fields(object.getClass())) {
                Object value = f.get(object);
                if (value instanceof RealmObject) {
                    copyToRealmOrUpdate((RealmObject) value);
                } else if (value instanceof RealmList) {
                    for (Object element : (RealmList) value) {
                        copyToRealmOrUpdate((RealmObject) element);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    List objectsOf(Class clazz) {
        List list = objects.get(clazz);
        if (list == null) {
            list = new ArrayList();
            objects.put(clazz, list);
            JSONArray array = root.optJSONArray(clazz.getSimpleName());
            try {
                for (int i = 0; array != null && i < array.length(); i++) {
                    RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
                    object.realm = this;
                    list.add(object);
                    fromJson(object, array.getJSONObject(i));
                }
            } catch (ReflectiveOperationException | JSONException e) {
                throw new IllegalStateException("Cannot read " + clazz.getSimpleName(), e);
            }
        }
        return list;
    }

    private void fromJson(Object object, JSONObject json) throws ReflectiveOperationException, JSONException {
        for (Field f : fields(object.getClass())) {
            if (json.isNull(f.getName())) {
                continue;
            }
            Class type = f.getType();
            Object value = json.get(f.getName());
            if (type == RealmList.class) {
                Class elementType = (Class) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                RealmList list = new RealmList();
                JSONArray ids = (JSONArray) value;
                for (int i = 0; i < ids.length(); i++) {
                    list.add(find(objectsOf(elementType), ids.getInt(i)));
                }
                value = list;
            } else if (RealmObject.class.isAssignableFrom(type)) {
                value = find(objectsOf(type), json.getInt(f.getName()));
            } else if (type == int.class) {
                value = json.getInt(f.getName());
            } else if (type == long.class) {
                value = json.getLong(f.getName());
            } else if (type == float.class) {
                value = (float) json.getDouble(f.getName());
            } else if (type == double.class) {
                value = json.getDouble(f.getName());
            }
            f.set(object, value);
        }
    }

    private JSONObject toJson(Object object) throws ReflectiveOperationException, JSONException {
        JSONObject json = new JSONObject();
        for (Field f : fields(object.getClass())) {
            Object value = f.get(object);
            if (value instanceof RealmList) {
                JSONArray ids = new JSONArray();
                for (Object element : (RealmList) value) {
                    ids.put(idOf(element));
                }
                value = ids;
            } else if (value instanceof RealmObject) {
                value = idOf(value);
            }
            json.put(f.getName(), value == null ? JSONObject.NULL : value);
        }
        return json;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
    }

    private static List<Field> fields(Class clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Object find(List list, Object id) {
        for (Object object : list) {
            if (idOf(object).equals(id)) {
                return object;
            }
        }
        return null;
    }

    static Object idOf(Object object) {
        return RealmQuery.valueOf(object, "id");
    }
}
