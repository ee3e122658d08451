// Stand-in for Realm's io.realm.RealmQuery: filters the stored objects by field value.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E> {
    private final List<E> items;

    RealmQuery(List<E> all) {
        // Results are a snapshot copy, not live as Realm results are.
        items = new ArrayList<>(all);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return keep(field, value, true);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return keep(field, value, false);
    }

    public RealmQuery<E> isNotNull(String field) {
        return keep(field, null, false);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    private RealmQuery<E> keep(String field, Object value, boolean equal) {
        for (Iterator<E> it = items.iterator(); it.hasNext(); ) {
            Object v = valueOf(it.next(), field);
            // Matching uses equals, so an Integer never matches a long field here, unlike Realm's
            // equalTo.
            if ((value == null ? v == null : value.equals(v)) != equal) {
                it.remove();
            }
        }
        return this;
    }

    static Object valueOf(Object object, String field) {
        if (object instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) object).get(field);
        }
        try {
            Field f = object.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + field + " in " + object.getClass().getSimpleName(), e);
        }
    }
}
