/*
 * Extracts the tag words that follow the last occurrence of a marker string, splitting them on
 * underscores or, if there are none, on hyphens.
 */
package com.zenrabex.magnify.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagSplitter {

  private static List<String> splitBy(String input, String splitter) {
    String[] tagsArray = input.split(splitter);
    List<String> tagsList = new ArrayList<>(Arrays.asList(tagsArray));
    tagsList.remove(0);
    return tagsList;
  }

  public static List<String> tagsAfterLast(String input, String splitter) {
    // "magnify(food_travel)" is read as "magnify_food_travel"
    input = input.trim().replace("(", "_").replace(")", "");
    // The splitter must be lowercase and present in the input, else lastIndexOf gives -1 and
    // substring throws. For "magnify(food_travel)" and "magnify" the result is ["food", "travel"]
    // once splitBy drops the leading "magnify".
    String splitterIncludedTags = input.substring(input.toLowerCase().lastIndexOf(splitter),
        input.length());
    List<String> tags;
    if (splitterIncludedTags.contains("_")) {
      tags = splitBy(splitterIncludedTags, "_");
    } else if (splitterIncludedTags.contains("-")) {
      tags = splitBy(splitterIncludedTags, "-");
    } else {
      tags = new ArrayList<>();
      tags.add(splitterIncludedTags.toLowerCase().replace(splitter, ""));
    }
    return tags;
  }
}
