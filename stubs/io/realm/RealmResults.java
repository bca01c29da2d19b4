// Stand-in for Realm's RealmResults: the matches of a query, which can be deleted from the store.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmResults<E> extends ArrayList<E> {
    private final List<Object> table;

    RealmResults(List<Object> table, List<E> matches) {
        super(matches);
        this.table = table;
    }

    /** Removes the matches from the store (saved at the transaction's commit); true when there were any. */
    public boolean deleteAllFromRealm() {
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        deleted.addAll(this);
        table.removeIf(deleted::contains);
        clear();
        return !deleted.isEmpty();
    }
}
