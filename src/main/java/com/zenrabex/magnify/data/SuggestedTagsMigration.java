/*
 * Adds a suggestedTags list of Tag to SavedPost when the stored schema is version 0 or 1 and the
 * field is missing. Every instance is equal to every other and shares one hash code.
 */
package com.zenrabex.magnify.data;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class SuggestedTagsMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0 || oldVersion == 1) {
            // Checking for the field first means a schema that already has it is left alone rather
            // than having the field added a second time.
            if (schema.get("SavedPost").hasField("suggestedTags") == false) {
                schema.get("SavedPost")
                        .addRealmListField("suggestedTags", schema.get("Tag"));
                oldVersion++;
            }
        }
    }

    @Override
    public int hashCode() {
        return 37;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof SuggestedTagsMigration);
    }
}
