package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvorio.horoscope.hindi.R;

/**
 * Holds four providers and builds an object from them on demand; the fields are Object and are
 * cast only inside a().
 */
public final class DialogProfileBinding implements com.google.android.play.core.assetpacks.internal.k {
  public final Object storeProvider;
  public final Object executorProvider;
  public final Object cacheProvider;
  public final Object clockProvider;

  public DialogProfileBinding(@NonNull final Object storeProvider,
                              @NonNull final Object executorProvider,
                              @NonNull final Object cacheProvider,
                              @NonNull final Object clockProvider) {
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the view and its layout params are not
    // applied yet.
    View view = inflater.inflate(R.layout.dialog_profile, null, false);
    int id = R.id.addProfile;
    // Each required child is looked up in turn; id is updated before each lookup so the exception
    // names the view that was missing.
    Button addProfile = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (addProfile != null) {
      id = R.id.profileList;
      ListView profileList = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (profileList != null) {
        id = R.id.select_profile;
        TextView selectProfile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (selectProfile != null) {
          return new DialogProfileBinding((LinearLayout) view, addProfile, profileList, selectProfile);
        }
      }
    }
    // Reached only when a lookup returned null; id still holds the resource that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * The store and the cache are resolved on each call, while the executor is wrapped and made lazy
   * rather than resolved here.
   */
  @Override
  public final Object a() {
    final Object store = ((com.google.android.play.core.assetpacks.internal.m) this.storeProvider).a();
    final com.google.android.play.core.assetpacks.internal.m executor =
        (com.google.android.play.core.assetpacks.internal.m) this.executorProvider;
    final com.google.android.play.core.assetpacks.internal.l wrappedExecutor =
        new com.google.android.play.core.assetpacks.internal.l(executor);
    // Wrapping the executor provider defers its resolution until the built object first asks for
    // it.
    final com.google.android.play.core.assetpacks.internal.j lazyExecutor =
        new com.google.android.play.core.assetpacks.internal.j(wrappedExecutor);
    final Object cache = ((com.google.android.play.core.assetpacks.internal.m) this.cacheProvider).a();
    return new com.google.android.play.core.assetpacks.k1((com.google.android.play.core.assetpacks.a0) store,
        lazyExecutor, (com.google.android.play.core.assetpacks.y0) cache);
  }

  // In the binding role, inflate() hands the views over in this order: root, add-profile button,
  // profile list and title.
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) storeProvider;
  }

  @NonNull
  public LinearLayout getRootView() {
    return getRoot();
  }

  @NonNull
  public Button getCelebrityBtn() {
    return (Button) executorProvider;
  }

  @NonNull
  public ListView getProfileList() {
    return (ListView) cacheProvider;
  }

  @NonNull
  public TextView getTitleText() {
    return (TextView) clockProvider;
  }
}
