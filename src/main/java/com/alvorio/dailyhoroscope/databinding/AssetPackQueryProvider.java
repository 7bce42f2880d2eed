package com.alvorio.dailyhoroscope.databinding;

/**
 * View binding of a product details summary row (adapter_product_details_childrow): the row, its
 * forward arrow, the text column, the description and the heading, in that order.
 */
public final class AssetPackQueryProvider {
  public final Object firstProvider;
  public final Object secondProvider;
  public final Object thirdProvider;
  public final Object fourthProvider;
  public final Object fifthProvider;

  public AssetPackQueryProvider(
          Object firstProvider,
          Object secondProvider,
          Object thirdProvider,
          Object fourthProvider,
          Object fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }
}
