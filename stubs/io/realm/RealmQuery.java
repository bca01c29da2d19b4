// Stand-in for Realm's RealmQuery: equalTo conditions on a stored class's fields, matched by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<Object> table;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final List<Case> casings = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<Object> table) {
        this.clazz = clazz;
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        casings.add(casing);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (Object object : table) {
            if (matches(object)) {
                matches.add(clazz.cast(object));
            }
        }
        return new RealmResults<>(table, matches);
    }

    /** The first match, or null when nothing matches. */
    public E findFirst() {
        for (Object object : table) {
            if (matches(object)) {
                return clazz.cast(object);
            }
        }
        return null;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Object stored;
            try {
                stored = fields.get(i).get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String value = values.get(i);
            if (stored == null || value == null) {
                if (stored != value) {
                    return false;
                }
            } else if (casings.get(i) == Case.INSENSITIVE ? !value.equalsIgnoreCase(stored.toString()) : !value.equals(stored.toString())) {
                return false;
            }
        }
        return true;
    }
}
