package com.zenrabex.magnify.model;

/**
 * Holds a signature string together with an addWithTags flag; the implicit constructor leaves them
 * null and false until the setters fill them, and nothing here checks the values.
 */
public class Signature {
  private String signature;
  private boolean addWithTags;

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public boolean isAddWithTags() {
    return addWithTags;
  }

  public void setAddWithTags(boolean addWithTags) {
    this.addWithTags = addWithTags;
  }

  @Override
  public String toString() {
    return "Signature{" +
        "signature='" + signature + '\'' +
        ", addWithTags=" + addWithTags +
        '}';
  }
}
