// Stand-in for Realm's RealmList: a list field of stored objects (an ArrayList, so Gson writes it).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
