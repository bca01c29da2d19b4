/*
 * Wraps the Category passed to the constructor so subscribers can read it through getCategory; the
 * reference is stored as given, and toString uses Category's own toString.
 */
package com.zenrabex.magnify.events;

import com.zenrabex.magnify.model.Category;

public class SavedCategoryAddedEvent {

    private Category category;

    /**
     * @param category newly added category
     */
    public SavedCategoryAddedEvent(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return this.category;
    }

    @Override
    public String toString() {
        return "SavedCategoryAddedEvent{category=" + category + '}';
    }
}
