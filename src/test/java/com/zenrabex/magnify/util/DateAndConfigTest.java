package com.zenrabex.magnify.util;

import static org.junit.Assert.*;

import android.content.Context;
import com.zenrabex.magnify.model.Category;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateAndConfigTest {
    @Test
    public void dayEntryTakesTodaysWeekdayFromMondayOnAndFallsBackWhenShort() {
        String[] week = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(week[today], DateUtil.getDayEntry(" " + String.join(",", week) + " "));
        // A list ending before today's entry (on Monday only an empty one can).
        assertEquals(today == 0 ? "" : "#Magnify", DateUtil.getDayEntry(String.join(",", Arrays.copyOf(week, today))));
    }

    @Test
    public void remoteTagConfigReadsTheDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        List<Category> all = RemoteTagConfig.getAllCategories();
        assertEquals("12 Food Tech", all.size() + " " + all.get(0).getCategoryName() + " " + all.get(11).getCategoryName());
        assertTrue(RemoteTagConfig.isTagCategory("Travel"));
        assertFalse(RemoteTagConfig.isTagCategory("Travels"));
        // One category gives all its tags and leaves the caller's list; several are sampled, and
        // without allCategories only the first seven keys are searched.
        List<String> one = new ArrayList<>(Arrays.asList("FOOD"));
        assertEquals(all.get(0).getTags(), RemoteTagConfig.getTagSuggestions(context, one, 3, 0, false));
        assertTrue(one.isEmpty());
        List<String> two = new ArrayList<>(Arrays.asList("food", "tech"));
        assertEquals(Arrays.asList("food", "foodie"), RemoteTagConfig.getTagSuggestions(context, two, 2, 0, false));
        assertEquals(Arrays.asList("tech"), two);
        assertEquals(Arrays.asList("food", "foodie", "tech", "technology"),
                RemoteTagConfig.getTagSuggestions(context, new ArrayList<>(Arrays.asList("food", "tech")), 2, 0, true));
    }
}
