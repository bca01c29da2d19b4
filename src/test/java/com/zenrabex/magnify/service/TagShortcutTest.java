/*
 * Drives the tag accessibility service under Robolectric by feeding it text-changed events whose
 * source is a fake editable node. It then checks which node actions the service performs and what
 * the clipboard holds when it pastes. type() builds each node and event and records the actions
 * into fields the tests read, and clipboardAfterPaste() reads the clipboard once Home.await
 * returns on a recorded paste. setUp saves a signature marked to go with the tags, so each tag
 * paste is expected to start with it and a blank line.
 */
package com.zenrabex.magnify.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.activity.Home;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.util.TagSplitter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TagShortcutTest {
    /**
     * Each tag is followed by a space, the last one too, so an expected paste ends in a space.
     */
    private static final String FOOD = "#food #foodie #instafood #yummy #delicious #homemade #foodlover #dinner #breakfast #healthyfood ";
    private static final String CARS = "#cars #car #carsofinstagram #auto #drive #supercar #carlovers #racing #classiccar #motorsport ";

    private TagAccessibilityService service;
    private AppPreferences prefs;
    /**
     * Action ids performed on the last typed node, in call order; type() replaces the list, so
     * actions from earlier events are not kept.
     */
    private List<Integer> actions;
    /**
     * Arguments of the latest ACTION_SET_SELECTION, holding the start and end of the range the
     * paste replaces.
     */
    private Bundle selection;

    @Before
    public void setUp() {
        // setupService builds the service and runs its onCreate before any event is sent.
        service = Robolectric.setupService(TagAccessibilityService.class);
        prefs = new AppPreferences(service);
        Signature sign = new Signature();
        sign.setSignature("by me");
        sign.setAddWithTags(true);
        // Saved before any event arrives, so tag pastes are expected to start with "by me" and a
        // blank line.
        prefs.saveSignSettings(sign);
    }

    // Types the text into an editable node of another app; the event's source is a copy of that node,
    // so the actions the service performs on it are read through the shared listener.
    private void type(String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setEditable(true);
        node.setText(text);
        actions = new ArrayList<>();
        ShadowAccessibilityNodeInfo shadow = Shadow.extract(node);
        // ArrayList.add returns true, so the node reports every action as done.
        shadow.setOnPerformActionListener((action, args) -> {
            if (action == AccessibilityNodeInfo.ACTION_SET_SELECTION) selection = args;
            return actions.add(action);
        });
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(node);
        service.onAccessibilityEvent(event);
    }

    private String clipboardAfterPaste() throws InterruptedException {
        // The clipboard is read only once Home.await returns for a recorded paste, so it holds
        // what that paste inserted.
        Home.await(() -> actions.contains(AccessibilityNodeInfo.ACTION_PASTE));
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void foodKeywordIsReplacedByTheFoodTagsWithTheSignatureFirst() throws Exception {
        type("Nice shot magnify(food) ");
        assertEquals("by me\n\n" + FOOD, clipboardAfterPaste());
        // The selection comes before the paste, and no other action is done. In the range check
        // below, "Nice shot " is 10 characters, so "magnify" starts at 10, and the whole text is
        // 24 long, so the range ends after the trailing space.
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_SET_SELECTION, AccessibilityNodeInfo.ACTION_PASTE), actions);
        // the paste replaces the whole keyword, from "magnify" to the end
        assertEquals("10 24", selection.getInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT) + " "
                + selection.getInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT));
    }

    @Test
    public void hashtagOrBareKeywordDoNothingAndSignPastesTheSignature() throws Exception {
        // the keyword is refused before any tags load, so nothing is pasted later either
        for (String text : new String[]{"Love #magnify(food) ", "magnify "}) {
            type(text);
            // Runs the tasks queued on the main looper, so a paste posted for later would already
            // have shown up.
            ShadowLooper.idleMainLooper();
            // The refused keywords never fill the clipboard, on either pass.
            assertFalse(clipboard().hasPrimaryClip());
            assertTrue(actions.isEmpty());
        }
        // The sign keyword pastes the signature alone, with no blank line or tags.
        type("magnify(sign) ");
        assertEquals("by me", clipboardAfterPaste());
    }

    @Test
    public void nonProOnlyReachesTheFirstSevenCategoriesElseThePickerPastesThePick() throws Exception {
        // Grants overlay permission, so the service can show the category picker.
        ShadowSettings.setCanDrawOverlays(true);
        type("Fast magnify(cars) ");
        // The locked category first pastes an empty clip.
        assertEquals("", clipboardAfterPaste());
        // Cleared so the next wait needs a new paste, not the empty one just seen.
        actions.clear();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        RecyclerView grid = picker.findViewById(R.id.categoryRecyclerView);
        // cars, the tenth category, is locked for non-Pro: tapping a free one (food) pastes its tags
        grid.measure(0, 0);
        // Without measure and layout the RecyclerView binds no rows and getChildAt(0) gives null;
        // the tall bounds leave room for many rows.
        grid.layout(0, 0, 1000, 5000);
        // The first row is food, a free category, whose tags are pasted with the signature.
        grid.getChildAt(0).performClick();
        assertEquals("by me\n\n" + FOOD, clipboardAfterPaste());
        assertEquals(service.getString(R.string.tags_copied_toast), ShadowToast.getTextOfLatestToast());

        // Written through the same preferences the service reads, so the retyped keyword now
        // pastes the car tags.
        prefs.enablePro();
        type("Fast magnify(cars) ");
        assertEquals("by me\n\n" + CARS, clipboardAfterPaste());
    }

    @Test
    public void splitsSeveralCategoriesOnUnderscoreOrDash() {
        // Only the text after the last "magnify" is split; the trailing space ends up in no
        // category.
        assertEquals(Arrays.asList("food", "travel"), TagSplitter.tagsAfterLast("a magnify_food_travel ", "magnify"));
        assertEquals(Arrays.asList("art", "music"), TagSplitter.tagsAfterLast("magnify-art-music ", "magnify"));
    }
}
