/*
 * Binds the eight views of activity_splash: three plain Views and five TextViews. The plain ones
 * are typed only as View, so any view class in the layout fits them. inflate creates the layout
 * without a parent and passes it to bind. bind looks up each id in order, then either returns the
 * binding or throws, naming the first absent one.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alvorio.horoscope.hindi.R;

/**
 * View binding for the splash screen (activity_splash): three background and text pairs
 * that the splash animation colours in turn, the title and the version text.
 */
public final class ActivitySplashBinding implements ViewBinding {
  private final View rootView;

  /**
   * The field is typed as View, so whatever class the layout uses under this id is accepted
   * without a cast failure.
   */
  public final View background;

  public final View firstBackgroundView;

  public final TextView firstTextView;

  public final View secondBackgroundView;

  public final TextView secondTextView;

  /**
   * Each TextView field needs a TextView or a subclass in the layout; otherwise its lookup
   * assignment throws a ClassCastException.
   */
  public final TextView textView;

  public final TextView tvHoro;

  public final TextView tvVersion;

  private ActivitySplashBinding(View rootView,
      View background,
      View firstBackgroundView,
      TextView firstTextView,
      View secondBackgroundView,
      TextView secondTextView,
      TextView textView,
      TextView tvHoro,
      TextView tvVersion) {
    this.rootView = rootView;
    this.background = background;
    this.firstBackgroundView = firstBackgroundView;
    this.firstTextView = firstTextView;
    this.secondBackgroundView = secondBackgroundView;
    this.secondTextView = secondTextView;
    this.textView = textView;
    this.tvHoro = tvHoro;
    this.tvVersion = tvVersion;
  }

  @Override
  public View getRoot() {
    // This is the root passed to bind. It is never one of the eight looked-up views, since the
    // search skips the root itself.
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are dropped; with attachToRoot false,
    // adding the root to a container is left to the caller.
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  private static ActivitySplashBinding bind(View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      // The search covers every descendant of the root, so nesting depth in the layout does not
      // matter.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.first_background_view;
      View firstBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (firstBackgroundView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_background_view;
      View secondBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (secondBackgroundView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_horo;
      TextView tvHoro = ViewBindings.findChildViewById(rootView, id);
      if (tvHoro == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found a view, so no field of the binding is
      // null.
      return new ActivitySplashBinding(rootView, background, firstBackgroundView, firstTextView, secondBackgroundView, secondTextView, textView, tvHoro, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:id/name form, such as
    // package:id/tv_version.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
