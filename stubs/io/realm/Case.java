// Stands in for Realm's io.realm.Case: how equalTo compares strings.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
