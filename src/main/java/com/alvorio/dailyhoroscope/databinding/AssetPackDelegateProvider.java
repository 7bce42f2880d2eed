/*
 * Assembles an a2 from six stored providers each time a() is called. The constructor only keeps
 * the six objects. a() casts each one to internal.m and calls a() at once on the first, third,
 * fifth and sixth to get the a0, k1, y0 and c2 arguments. The second and fourth are passed
 * unresolved, each wrapped in internal.l and then in internal.j.
 */
package com.alvorio.dailyhoroscope.databinding;

import com.google.android.play.core.assetpacks.a2;
import com.google.android.play.core.assetpacks.c2;

public final class AssetPackDelegateProvider
    implements com.google.android.play.core.assetpacks.internal.k {
  /**
   * The providers are held as Object and cast only inside a(), so a provider of the wrong type
   * fails there with a ClassCastException, not at construction.
   */
  public final Object firstProvider;
  public final Object secondProvider;
  public final Object thirdProvider;
  public final Object fourthProvider;
  public final Object fifthProvider;
  public final Object sixthProvider;

  public AssetPackDelegateProvider(
      Object firstProvider,
      Object secondProvider,
      Object thirdProvider,
      Object fourthProvider,
      Object fifthProvider,
      Object sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public final Object a() {
    // The argument order must match the a2 constructor: resolved, wrapped, resolved, wrapped,
    // resolved, resolved.
    return new a2(
        (com.google.android.play.core.assetpacks.a0) ((com.google.android.play.core.assetpacks.internal.m) firstProvider)
            .a(),
        new com.google.android.play.core.assetpacks.internal.j(
            new com.google.android.play.core.assetpacks.internal.l(
                (com.google.android.play.core.assetpacks.internal.m) secondProvider)),
        (com.google.android.play.core.assetpacks.k1) ((com.google.android.play.core.assetpacks.internal.m) thirdProvider)
            .a(),
        new com.google.android.play.core.assetpacks.internal.j(
            new com.google.android.play.core.assetpacks.internal.l(
                (com.google.android.play.core.assetpacks.internal.m) fourthProvider)),
        (com.google.android.play.core.assetpacks.y0) ((com.google.android.play.core.assetpacks.internal.m) fifthProvider)
            .a(),
        (c2) ((com.google.android.play.core.assetpacks.internal.m) sixthProvider).a());
  }
}
