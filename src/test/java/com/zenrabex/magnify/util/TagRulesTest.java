/*
 * Checks ListSampler's modes and size clamp, and that RemoteTagConfig passes one category's tags
 * through whole.
 */
package com.zenrabex.magnify.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrabex.magnify.model.Category;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagRulesTest {

    @Test
    public void samplerTakesFirstLastOrRandomAndClampsToTheListSize() {
        List<String> in = new ArrayList<>(asList("a", "b", "c", "d", "e"));
        // Mode 0 takes the first items in order, mode 1 the last ones from the end backwards.
        assertEquals(asList("a", "b"), ListSampler.sample(in, 0, 2));
        assertEquals(asList("e", "d"), ListSampler.sample(in, 1, 2));
        assertEquals(asList("e", "d"), ListSampler.sample(in, 1, 2));
        // Sampling leaves the input list as it was.
        assertEquals(asList("a", "b", "c", "d", "e"), in);
        List<String> random = ListSampler.sample(in, 2, 3);
        // Mode 2 picks distinct items from the input.
        assertEquals(3, new HashSet<>(random).size());
        assertTrue(in.containsAll(random));
        // Asking for 9 of 5 items returns all 5.
        assertEquals(new HashSet<>(in), new HashSet<>(ListSampler.sample(in, 2, 9)));
    }

    @Test
    public void oneCategoryGivesAllItsTagsUnsampled() {
        Category food = new Category("Food", asList("a", "b", "c"));
        // With one category and these arguments, all three tags come back unsampled and in order.
        assertEquals(asList("a", "b", "c"), RemoteTagConfig.getTagsFromCategories(asList(food), 0, 1));
    }
}
