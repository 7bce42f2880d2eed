package com.alvorio.dailyhoroscope.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The boy's card of the compatibility screen, looked up by the activity itself.
 */
public final class BoyDetailsBinding {
  @NonNull
  public final TextView boyddateedittext;

  @NonNull
  public final LinearLayout boydetails;

  @NonNull
  public final TextView boynameeditext;

  @NonNull
  public final TextView boyplaceedittext;

  @NonNull
  public final LinearLayout boysprofileselect;

  @NonNull
  public final TextView boytimeedittext;

  @NonNull
  public final ImageView ivAddBoy;

  @NonNull
  public final TextView taptomaleselect;

  public BoyDetailsBinding(@NonNull TextView boyddateedittext,
      @NonNull LinearLayout boydetails,
      @NonNull TextView boynameeditext,
      @NonNull TextView boyplaceedittext,
      @NonNull LinearLayout boysprofileselect,
      @NonNull TextView boytimeedittext,
      @NonNull ImageView ivAddBoy,
      @NonNull TextView taptomaleselect) {
    this.boyddateedittext = boyddateedittext;
    this.boydetails = boydetails;
    this.boynameeditext = boynameeditext;
    this.boyplaceedittext = boyplaceedittext;
    this.boysprofileselect = boysprofileselect;
    this.boytimeedittext = boytimeedittext;
    this.ivAddBoy = ivAddBoy;
    this.taptomaleselect = taptomaleselect;
  }
}
