/*
 * Has no fields; subscribers react to the event type alone.
 */
package com.zenrabex.magnify.events;

public class ClearSelectedTagsEvent {
}
