package com.zenrabex.magnify.util;

import static org.junit.Assert.*;

import android.content.Context;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateAndConfigTest {
    @Test
    public void dayEntryFallsBackWhenTheListEndsBeforeTodaysEntry() {
        String[] week = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // On Monday only an empty list can end before today's entry.
        assertEquals(today == 0 ? "" : "#Magnify", DateUtil.getDayEntry(String.join(",", Arrays.copyOf(week, today))));
    }

    @Test
    public void remoteTagConfigReadsTheDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(RemoteTagConfig.isTagCategory("Travel"));
        assertFalse(RemoteTagConfig.isTagCategory("Travels"));
        // Several categories are each sampled and the found ones leave the caller's list (tech,
        // the twelfth, is not among the first seven keys searched without allCategories).
        List<String> two = new ArrayList<>(Arrays.asList("food", "tech"));
        assertEquals(Arrays.asList("food", "foodie"), RemoteTagConfig.getTagSuggestions(context, two, 2, 0, false));
        assertEquals(Arrays.asList("tech"), two);
    }
}
