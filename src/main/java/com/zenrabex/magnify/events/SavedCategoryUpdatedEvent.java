/*
 * Pairs the category as it was with its new version, both stored as given at construction. Keeping
 * the old value lets a subscriber find an existing entry even when the update changed its name or
 * tags.
 */
package com.zenrabex.magnify.events;

import com.zenrabex.magnify.model.Category;

public class SavedCategoryUpdatedEvent {

    private Category oldCategory, updatedCategory;

    /**
     * @param oldCategory category to be updated
     * @param updatedCategory new data for the old category
     */
    public SavedCategoryUpdatedEvent(Category oldCategory, Category updatedCategory) {
        this.oldCategory = oldCategory;
        this.updatedCategory = updatedCategory;
    }

    public Category getOldCategory() {
        return this.oldCategory;
    }

    public Category getUpdatedCategory() {
        return this.updatedCategory;
    }

    @Override
    public String toString() {
        return "SavedCategoryUpdatedEvent{oldCategory=" + oldCategory + ", updatedCategory=" + updatedCategory + '}';
    }
}
