/*
 * Holds the Category given at construction, stored as given, for subscribers to read through
 * getCategory; toString embeds Category's own text.
 */
package com.zenrabex.magnify.events;

import com.zenrabex.magnify.model.Category;

public class SavedCategoryRemovedEvent {

    private Category category;

    public SavedCategoryRemovedEvent(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return this.category;
    }

    @Override
    public String toString() {
        return "SavedCategoryRemovedEvent{category=" + category + '}';
    }
}
