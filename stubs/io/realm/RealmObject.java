// Stands in for Realm's io.realm.RealmObject: the base of the classes the stand-in Realm stores.
package io.realm;

public abstract class RealmObject {
}
