// Stand-in for Realm's RealmSchema: the store's record of the stored classes and their fields.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /** The record of a class by its simple name, or null when the store has none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /** Records the fields of a stored class the first time the store meets it. */
    void record(Class<?> clazz) {
        if (classes.containsKey(clazz.getSimpleName())) {
            return;
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(clazz.getSimpleName());
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    // e.g. "String", "long", "RealmList<Tag>"
                    objectSchema.fields.put(field.getName(), field.getGenericType().getTypeName().replaceAll("[\\w$]+\\.", ""));
                }
            }
        }
        classes.put(objectSchema.className, objectSchema);
    }
}
