package com.zenrabex.magnify.model;

import io.realm.RealmObject;

/**
 * Realm-stored holder for one tag name, used as the element type of the tag lists in SavedCategory
 * and SavedPost.
 */
public class Tag extends RealmObject {
  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "Tag{" +
        "name='" + name + '\'' +
        '}';
  }
}
