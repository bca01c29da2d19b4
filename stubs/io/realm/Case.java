// Stand-in for Realm's Case: how equalTo compares strings.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
