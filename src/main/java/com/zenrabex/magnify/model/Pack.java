package com.zenrabex.magnify.model;

/**
 * A tag pack on sale: its display name and the product id it is bought under.
 */
public class Pack {
  private String name;
  private String sku;

  public Pack(String name, String sku) {
    this.name = name;
    this.sku = sku;
  }

  public String getName() {
    return name;
  }

  public String getSku() {
    return sku;
  }
}
