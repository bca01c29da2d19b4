/*
 * Robolectric tests that drive LaunchActivity and EditTagsActivity through their views to add,
 * rename and delete a saved tag category, to check how rebound rows show their check mark, and to
 * check which names and tag lists the edit screen refuses. Every screen is opened through start,
 * which keeps its controller so close can tear it down after the test. save types a name and tags
 * into the edit screen and presses done. refuses builds on save and asserts that the screen stays
 * open and shows a message. Results are checked both on screen and in the RealmContentStore that
 * the screens write to.
 */
package com.zenrabex.magnify.activity;

import static com.zenrabex.magnify.activity.CopyTagsTest.find;
import static com.zenrabex.magnify.activity.CopyTagsTest.shows;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.data.RealmContentStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SavedCategoriesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final RealmContentStore store = new RealmContentStore(ctx);
    /**
     * Controllers are kept newest first, because start inserts at index 0, so close tears down
     * screens opened later before the home screen that opened them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void close() {
        // Runs every screen started during the test down through pause, stop and destroy, so none
        // stays alive into the next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Test
    public void addEditDeleteSavedCategory_pageZeroFollows() {
        new AppPreferences(ctx).enablePro();
        LaunchActivity home = start(LaunchActivity.class, new Intent(Intent.ACTION_MAIN));
        // Launch first starts onboarding; taking that intent off the queue here makes the next
        // getNextStartedActivity return the edit screen that addTags opens.
        shadowOf(home).getNextStartedActivity(); // onboarding
        home.findViewById(R.id.fab).performClick();
        home.findViewById(R.id.addTags).performClick();
        EditTagsActivity e = save(start(EditTagsActivity.class, shadowOf(home).getNextStartedActivity()), "Trip", "sea", "sun");
        // The counter shows the tags entered against the limit in the displayed text, here 2 of 30
        // after "sea" and "sun".
        assertEquals("2/30 Tags", ((TextView) e.findViewById(R.id.tagCount)).getText().toString());
        assertTrue(e.isFinishing());
        assertEquals(asList("sea", "sun"), store.findCategory("Trip").getTags());
        RecyclerView saved = home.findViewById(R.id.savedTagsRecyclerView);
        assertEquals("Trip", savedName(saved));

        // Tapping a saved row reopens that category. Saving with only a new name renames it: the
        // old name leaves the store and the tags carry over unchanged.
        saved.getChildAt(0).performClick();
        e = save(start(EditTagsActivity.class, shadowOf(home).getNextStartedActivity()), "Voyage");
        assertTrue(e.isFinishing());
        assertNull(store.findCategory("Trip"));
        assertEquals(asList("sea", "sun"), store.findCategory("Voyage").getTags());
        assertEquals("Voyage", savedName(saved));

        saved.getChildAt(0).performClick();
        e = start(EditTagsActivity.class, shadowOf(home).getNextStartedActivity());
        ((EditText) e.findViewById(R.id.categoryEditText)).setText("Renamed"); // the opened one is deleted
        // The overflow button opens a popup. The test clicks position 1 of its list and confirms
        // the dialog, and the assertions below show that this deletes the category.
        e.findViewById(R.id.moreButton).performClick();
        ShadowLooper.idleMainLooper();
        ((ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                v -> v instanceof ListView)).performItemClick(null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(e.isFinishing());
        assertTrue(store.getCategories().isEmpty());
        // Once no category is left, the whole saved section is hidden rather than showing an empty
        // list.
        assertEquals(View.GONE, home.findViewById(R.id.savedTagsSection).getVisibility());
    }

    @Test
    public void reboundSavedRowShowsItsOwnCheckMark() {
        new AppPreferences(ctx).enablePro();
        store.saveCategory("Trip", asList("sea"));
        store.saveCategory("Home", asList("sofa"));
        RecyclerView saved = start(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).findViewById(R.id.savedTagsRecyclerView);
        saved.getChildAt(0).performLongClick();
        saved.getAdapter().onBindViewHolder(saved.getChildViewHolder(saved.getChildAt(0)), 1);
        assertEquals(View.GONE, saved.getChildAt(0).findViewById(R.id.checkMark).getVisibility());
    }

    @Test
    public void doneRefusesNoNameNoTagsAndUsedNames_nonProIsSentBack() {
        // Without Pro, the edit screen sends the user back to LaunchActivity with show_buy_pro set
        // and finishes itself.
        EditTagsActivity e = start(EditTagsActivity.class, new Intent());
        Intent back = shadowOf(e).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("show_buy_pro", false) && e.isFinishing());

        new AppPreferences(ctx).enablePro();
        store.saveCategory("Trip", asList("sea"));
        // The cases, in order: an empty name with one tag; a name with no tags; "trip", which
        // differs from the saved "Trip" only in case; and "Food", which is refused as present even
        // though the store holds only Trip.
        refuses(R.string.no_category_name, "", "x");
        refuses(R.string.no_tags, "Mine");
        refuses(R.string.category_present, "trip", "x");
        refuses(R.string.category_present, "Food", "x");
        // None of the refused attempts stored anything, so only Trip remains.
        assertEquals(1, store.getCategories().size());
    }

    /**
     * Each call opens a fresh edit screen from an empty intent, so Pro must already be on or the
     * screen would finish at once.
     */
    private void refuses(int message, String name, String... tags) {
        EditTagsActivity e = save(start(EditTagsActivity.class, new Intent()), name, tags);
        assertFalse(e.isFinishing());
        assertTrue(shows(e.findViewById(R.id.coordinatorLayout), e.getString(message)));
    }

    /**
     * Each tag is typed into the EditText inside the tags view and committed with IME_ACTION_DONE.
     * When no tags are passed, only the name changes, which is how the rename step works. The
     * looper is idled after done so the posted save and finish run before the caller asserts.
     */
    private static EditTagsActivity save(EditTagsActivity e, String name, String... tags) {
        ((EditText) e.findViewById(R.id.categoryEditText)).setText(name);
        for (String tag : tags) {
            EditText input = (EditText) find(e.findViewById(R.id.tags), v -> v instanceof EditText);
            input.setText(tag);
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        e.findViewById(R.id.doneFab).performClick();
        ShadowLooper.idleMainLooper();
        return e;
    }

    /**
     * setup drives the activity through create, start and resume. The looper is then idled so
     * posted work runs before the caller reads any views.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(0, c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /**
     * Idling first lets the list rebind after a store change. Only the first row's name is read.
     */
    private static String savedName(RecyclerView saved) {
        ShadowLooper.idleMainLooper();
        return ((TextView) saved.getChildAt(0).findViewById(R.id.savedTagCategory)).getText().toString();
    }
}
