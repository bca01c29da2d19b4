package com.zenrabex.magnify.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Helper class with methods to sample a list
 */
public class ListSampler {
    private static Random random = new Random();

    /**
     * Gets a sample of a List of Strings. Sampling type 0 takes the first items,
     * 1 takes the last items (last first), and 2 takes
     * a pseudo random selection. Any other type gives an empty list.
     * Note that the returned list should have a length equal to the minimum of
     * the size of the input list and the sampleSize input.
     *
     * @param input List of Strings to sample
     * @param samplingType Strategy for sampling the list
     * @param sampleSize Size of the sample to return. Max of the size of the list
     *
     * @return List of Strings containing a sample of the input list
     */
    public static List<String> sample(List<String> input, int samplingType, int sampleSize) {
        List<String> sample = new ArrayList<>();
        // Type 2 removes items from this copy, so that strategy leaves the caller's list
        // untouched.
        List<String> input_copy = new ArrayList<>();
        input_copy.addAll(input);
        // Clamps to the list size so the loops never index past the end. A negative size runs no
        // iterations and gives an empty list.
        if (sampleSize > input.size()) {
            sampleSize = input.size();
        }
        switch (samplingType) {
            case 0:
                for (int i = 0; i < sampleSize; i++) {
                    sample.add(input.get(i));
                }
                break;
            case 1:
                Collections.reverse(input_copy);
                for (int i = 0; i < sampleSize; i++) {
                    sample.add(input_copy.get(i));
                }
                break;
            case 2:
                // Each pick is removed from the copy, so no position is chosen twice. For example,
                // 3 from 5 items yields 3 distinct positions.
                while (sampleSize > 0) {
                    int item = random.nextInt(input_copy.size());
                    sample.add(input_copy.get(item));
                    input_copy.remove(item);
                    sampleSize -= 1;
                }
                break;
            default:
                break;
        }
        return sample;
    }

}
