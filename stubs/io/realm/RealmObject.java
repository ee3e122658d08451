// Stand-in for Realm's io.realm.RealmObject: the base of stored model classes.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    /** Removes this object from its store; the next commit writes that. */
    public void deleteFromRealm() {
        // No transaction is needed here, unlike Realm.
        realm.objectsOf(getClass()).remove(this);
    }
}
