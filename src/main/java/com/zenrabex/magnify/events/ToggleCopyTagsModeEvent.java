/*
 * Holds a single flag, set at construction, telling whether copy tags mode is on; toString labels
 * it isInCopyTagsMode, not by the field name.
 */
package com.zenrabex.magnify.events;

public class ToggleCopyTagsModeEvent {

    private boolean copyTagsMode;

    /**
     * @param copyTagsMode whether in copy tags mode or not
     */
    public ToggleCopyTagsModeEvent(boolean copyTagsMode) {
        this.copyTagsMode = copyTagsMode;
    }

    public boolean isCopyTagsMode() {
        return this.copyTagsMode;
    }

    @Override
    public String toString() {
        return "ToggleCopyTagsModeEvent{isInCopyTagsMode=" + copyTagsMode + '}';
    }
}
