/*
 * Carries the list reference passed in, without copying it, so later changes the sender makes to
 * that list are visible to subscribers through getSelectedTags.
 */
package com.zenrabex.magnify.events;

import java.util.List;

public class SelectedTagsAvailableEvent {

    private List<String> selectedTags;

    /**
     * @param selectedTags list of selected tags
     */
    public SelectedTagsAvailableEvent(List<String> selectedTags) {
        this.selectedTags = selectedTags;
    }

    public List<String> getSelectedTags() {
        return this.selectedTags;
    }

    @Override
    public String toString() {
        return "SelectedTagsAvailableEvent{selectedTags=" + selectedTags + '}';
    }
}
