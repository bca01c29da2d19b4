/*
 * Tests two launches of the home screen. The first, as a new non-Pro user, checks the tag of the
 * day, the category grid with its five locked entries and the FAB sheet. It also checks the
 * onboarding start and the accessibility, then overlay, permission prompts. The second, as Pro
 * with the accessibility service enabled, expects no onboarding, no locks, no Buy Pro and the
 * overlay prompt.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.service.TagAccessibilityService;
import java.util.Calendar;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Home.closeAll();
    }

    // Per category on page 0: L when greyed as locked.
    private static String locks(LaunchActivity home) {
        // Reads only the grid's laid-out children, comparing each name's text color to the grey
        // used for locks.
        RecyclerView grid = home.findViewById(R.id.categoryRecyclerView);
        StringBuilder locks = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++)
            locks.append(((TextView) grid.getChildAt(i).findViewById(R.id.categoryName)).getCurrentTextColor()
                    == home.getColor(R.color.colorMediumGrey) ? 'L' : '-');
        return locks.toString();
    }

    @Test
    public void launcherShowsHomeScreenOnboardingOnceAndPrompts() throws Exception {
        LaunchActivity home = Home.launch().get();
        String week = "#MondayMotivation #TransformationTuesday #WednesdayWisdom #ThrowbackThursday #FollowFriday #SaturdayVibes #SundayFunday";
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (day + 5) % 7 maps Monday 2 to index 0
        // and Sunday 1 to index 6.
        assertEquals(week.split(" ")[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7],
                Home.texts(home.findViewById(R.id.tagOfTheDay)));
        assertEquals("Food|Travel|Fitness|Fashion|Nature|Pets|Art|Music|Sports|Cars|Beauty|Tech",
                Home.texts(home.findViewById(R.id.categoryRecyclerView)));
        // The first seven categories are open and the last five are locked.
        assertEquals("-------LLLLL", locks(home));
        assertEquals(View.GONE, home.findViewById(R.id.savedTagsSection).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.noPostsLayout).getVisibility());
        Home.click(home.findViewById(R.id.fab));
        // isShown needs the sheet and all its ancestors visible, so it confirms the FAB click
        // opened the sheet.
        assertTrue(home.findViewById(R.id.fabSheet).isShown());
        assertEquals("Add tags|Schedule post|Settings|Buy Pro", Home.texts(home.findViewById(R.id.fabSheet)));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.accessibility_permission), shadowOf(prompt).getMessage());
        // Accepting the accessibility prompt opens the accessibility settings and then shows the
        // overlay prompt.
        AlertDialog overlay = Home.click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(app.getString(R.string.draw_overlay_permission), shadowOf(overlay).getMessage());

        // Next launch, as Pro with the service on: no onboarding, no locks, no Buy Pro; the overlay prompt first.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, TagAccessibilityService.class).flattenToString());
        new AppPreferences(app).enablePro();
        // Clears recorded dialogs so the latest dialog comes from the second launch.
        ShadowAlertDialog.reset();
        LaunchActivity next = Home.launch().get();
        // The onboarding is expected only on the first launch.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("------------", locks(next));
        assertEquals("Add tags|Schedule post|Settings", Home.texts(next.findViewById(R.id.fabSheet)));
        assertEquals(app.getString(R.string.draw_overlay_permission),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
