/*
 * Tests copying hashtags from the home screen's category grid. A tap opens a category's tags,
 * whose FAB copies them, and a long-press selection copies a sample from several categories at
 * once. A locked category is checked to log the Buy Pro event instead of opening anything. clip
 * reads the clipboard's first text item, and shows with find searches a view tree for an exact
 * text.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.model.TagChainingSettings;

import java.util.function.Predicate;

import me.originqiu.library.EditTag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CopyTagsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Home.closeAll();
    }

    @Test
    public void tapCategoryShowsAndCopiesItsTags_lockedOneAsksBillingForPro() throws Exception {
        LaunchActivity home = Home.launch().get();
        // Drops the onboarding intent from the queue so the next read is the one the tap starts.
        shadowOf(home).getNextStartedActivity(); // onboarding on first launch
        RecyclerView grid = home.findViewById(R.id.categoryRecyclerView);
        // Position 0 is the Food category, passed to ViewTagsActivity as the "category" extra.
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewTagsActivity.class.getName(), started.getComponent().getClassName());
        Category food = started.getParcelableExtra("category");
        ViewTagsActivity a = Robolectric.buildActivity(ViewTagsActivity.class, started).setup().get();
        assertEquals("Food", ((TextView) a.findViewById(R.id.categoryName)).getText().toString());
        assertEquals("10 Tags", ((TextView) a.findViewById(R.id.tagCount)).getText().toString());
        assertEquals(food.getTags(), ((EditTag) a.findViewById(R.id.tags)).getTagList());
        a.findViewById(R.id.copyFab).performClick();
        Home.await(() -> clip() != null);
        // Only the first three tags and the last one are checked, each written as "#tag " with a
        // trailing space.
        assertTrue(clip().startsWith("#food #foodie #instafood ") && clip().endsWith("#healthyfood "));
        assertTrue(shows(a.findViewById(R.id.coordinatorLayout), a.getString(R.string.copied)));

        // Position 7 is the first locked category, so the tap starts no activity and the user
        // stays non-Pro.
        grid.getChildAt(7).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("CleverTap").stream().anyMatch(l -> l.msg.equals("event Buy Pro Clicked")));
        assertFalse(new AppPreferences(ctx).isPro());
    }

    @Test
    public void longPressTwoCategoriesCopiesSampledTags_backLeavesCopyMode() throws Exception {
        TagChainingSettings settings = new TagChainingSettings();
        // Saved before launch: a limit of 3 with strategy 0 yields each selected category's first
        // three tags, 2 × 3 = 6 here.
        settings.setTagLimit(3);
        settings.setPickingStrategy(0);
        new AppPreferences(ctx).saveTagSettings(settings);
        LaunchActivity a = Home.launch().get();
        RecyclerView grid = a.findViewById(R.id.categoryRecyclerView);
        View fabCopy = a.findViewById(R.id.fabCopy);

        // The long press enters copy mode with Food selected; the plain click then adds Travel
        // instead of opening it.
        grid.getChildAt(0).performLongClick();
        grid.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // a row rebound to another position shows that position's check mark
        grid.getAdapter().onBindViewHolder(grid.getChildViewHolder(grid.getChildAt(0)), 2);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.checkMark).getVisibility());
        grid.getAdapter().onBindViewHolder(grid.getChildViewHolder(grid.getChildAt(0)), 0);
        assertEquals(View.VISIBLE, fabCopy.getVisibility());
        fabCopy.performClick();
        Home.await(() -> clip() != null);
        assertEquals("#food #foodie #instafood #travel #wanderlust #travelgram ", clip());
        assertTrue(shows(a.findViewById(R.id.coordinatorLayout), a.getString(R.string.tags_copied_toast)));
        // Copying also leaves copy mode, hiding the copy FAB.
        assertEquals(View.GONE, fabCopy.getVisibility());

        grid.getChildAt(2).performLongClick();
        // Back with one selection leaves copy mode and clears that category's check mark.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, fabCopy.getVisibility());
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.checkMark).getVisibility());
    }

    private String clip() {
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null while nothing is copied, which await polls for.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    public static boolean shows(View v, String text) {
        // Matches the exact text on any TextView in the tree, visible or not.
        return find(v, t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text)) != null;
    }

    public static View find(View v, Predicate<View> wanted) {
        // Searches depth-first, parent before children; the first match wins, and the result is
        // null if none matches.
        if (wanted.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }
}
