/*
 * Carries a category name with its list of tag strings, mapped to JSON keys for Gson and passable
 * between Android components as a Parcelable. Equality and hashing look only at the name and
 * ignore case and tags.
 */
package com.zenrabex.magnify.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category implements Parcelable{
  @SerializedName("categoryName")
  private String categoryName;

  @SerializedName("tags")
  private List<String> tags;

  public Category(String categoryName, List<String> tags) {
    this.categoryName = categoryName;
    this.tags = tags;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public List<String> getTags() {
    return tags;
  }

  @Override
  public String toString() {
    return "Category{" +
        "categoryName='" + categoryName + '\'' +
        ", tags=" + tags +
        '}';
  }

  @Override
  public boolean equals(Object obj) {
    final boolean res;
    if (obj == this) {
      res = true;
    } else if (obj == null || obj.getClass() != this.getClass()) {
      res = false;
    } else {
      // object must be Category at this point
      Category categoryObj = (Category) obj;
      // Tags play no part, so categories named "Food" and "food" with different tags are equal;
      // both names must be non-null.
      res = categoryObj.getCategoryName().equalsIgnoreCase(getCategoryName());
    }
    return res;
  }

  @Override
  public int hashCode() {
    // Lowercasing with Locale.ROOT keeps the hash in step with the case-insensitive equals, so
    // "Food" and "food" hash alike.
    return getCategoryName().toLowerCase(java.util.Locale.ROOT).hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in the Parcel constructor below.
    dest.writeString(this.categoryName);
    dest.writeStringList(this.tags);
  }

  protected Category(Parcel in) {
    this.categoryName = in.readString();
    this.tags = in.createStringArrayList();
  }

  public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
    public Category createFromParcel(Parcel source) {
      return new Category(source);
    }

    public Category[] newArray(int size) {
      return new Category[size];
    }
  };
}
