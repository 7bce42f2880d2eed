package com.alvorio.dailyhoroscope.databinding;

import com.google.android.play.core.assetpacks.c2;

/**
 * Same pattern as AssetPackDelegateProvider, but with five providers and a different result type.
 */
public final class AssetPackQueryProvider implements com.google.android.play.core.assetpacks.internal.k {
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

  /**
   * The first, fourth and fifth providers are resolved on each call; the second and third are only
   * wrapped and not called here.
   */
  @Override
  public final Object a() {
    // A new instance is built per call, and any wrongly typed provider fails its cast here.
    return new com.google.android.play.core.assetpacks.q0(
            (com.google.android.play.core.assetpacks.a0) ((com.google.android.play.core.assetpacks.internal.m) firstProvider)
                    .a(),
            new com.google.android.play.core.assetpacks.internal.j(
                    new com.google.android.play.core.assetpacks.internal.l(
                            (com.google.android.play.core.assetpacks.internal.m) secondProvider)),
            new com.google.android.play.core.assetpacks.internal.j(
                    new com.google.android.play.core.assetpacks.internal.l(
                            (com.google.android.play.core.assetpacks.internal.m) thirdProvider)),
            (com.google.android.play.core.assetpacks.y0) ((com.google.android.play.core.assetpacks.internal.m) fourthProvider)
                    .a(),
            (c2) ((com.google.android.play.core.assetpacks.internal.m) fifthProvider).a());
  }
}
