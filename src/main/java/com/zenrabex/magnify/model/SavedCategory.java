/*
 * Realm-stored form of a category: a name plus a RealmList of Tag objects instead of plain
 * strings. Unlike Category it keeps Object's identity-based equals, so no case-insensitive name
 * matching applies here.
 */
package com.zenrabex.magnify.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SavedCategory extends RealmObject {
  private String categoryName;
  private RealmList<Tag> tags;

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public RealmList<Tag> getTags() {
    return tags;
  }

  public void setTags(RealmList<Tag> tags) {
    this.tags = tags;
  }

  @Override
  public String toString() {
    return "SavedCategory{" +
        "categoryName='" + categoryName + '\'' +
        ", tags=" + tags +
        '}';
  }
}
