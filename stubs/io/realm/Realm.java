// Stand-in for Realm's Realm: a small object store, one JSON file (Gson) per configuration name in the files dir.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    // Every Realm opened on the same file in this process shares one store, so what one commits the others see.
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = configuration.file.getAbsolutePath();
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store(configuration);
            STORES.put(path, store);
        }
        // Each call returns a new Realm over the shared store. Stored objects are plain instances,
        // so an edit to one is saved by the next commit even when made outside a transaction,
        // where Realm's managed objects throw.
        return new Realm(store);
    }

    /**
     * This does nothing here and takes no write lock, so createObject and field writes work
     * outside a transaction, where Realm throws IllegalStateException.
     */
    public void beginTransaction() {
    }

    /** Writes every stored object, as it is now, to the file. */
    public void commitTransaction() {
        store.save();
    }

    public <E> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
        fillLists(object);
        store.table(clazz).add(object);
        return object;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, store.table(clazz));
    }

    /** Runs the transaction and commits it; if it throws, the store goes back to the last commit. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            store.load();
            throw e;
        }
        commitTransaction();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
    }

    // Like Realm's managed objects, a stored object's list fields are never null.
    private static void fillLists(Object object) {
        for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == RealmList.class) {
                    field.setAccessible(true);
                    try {
                        if (field.get(object) == null) {
                            field.set(object, new RealmList<>());
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static final class Store {
        private static final Gson GSON = new Gson();

        private final File file;
        private long version;
        private RealmSchema schema = new RealmSchema();
        private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

        Store(RealmConfiguration configuration) {
            file = configuration.file;
            version = configuration.schemaVersion;
            if (file.exists()) {
                long oldVersion = load();
                // Here a file newer than the configuration, or an older one with no migration,
                // simply loads. Realm instead throws when the configured version is lower, and
                // demands a migration when the schema changed.
                if (oldVersion < version && configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(schema), oldVersion, version);
                    save();
                }
            }
        }

        synchronized List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
                schema.record(clazz);
            }
            return table;
        }

        /** Reads the file into the tables (keeping the table lists themselves); returns its schema version. */
        synchronized long load() {
            JsonObject root;
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                root = new JsonParser().parse(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(file.getPath(), e);
            }
            schema = GSON.fromJson(root.get("schema"), RealmSchema.class);
            for (List<Object> table : tables.values()) {
                table.clear();
            }
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("tables").entrySet()) {
                Class<?> clazz;
                try {
                    clazz = Class.forName(entry.getKey());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(file.getPath(), e);
                }
                List<Object> table = table(clazz);
                for (JsonElement item : entry.getValue().getAsJsonArray()) {
                    Object object = GSON.fromJson(item, clazz);
                    fillLists(object);
                    table.add(object);
                }
            }
            return root.get("version").getAsLong();
        }

        synchronized void save() {
            JsonObject root = new JsonObject();
            root.addProperty("version", version);
            root.add("schema", GSON.toJsonTree(schema));
            JsonObject tablesJson = new JsonObject();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                JsonArray items = new JsonArray();
                for (Object object : entry.getValue()) {
                    items.add(GSON.toJsonTree(object));
                }
                tablesJson.add(entry.getKey().getName(), items);
            }
            root.add("tables", tablesJson);
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            } catch (IOException e) {
                throw new IllegalStateException(file.getPath(), e);
            }
        }
    }
}
