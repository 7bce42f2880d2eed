/*
 * Holds the eight views of the boy's card on the compatibility screen. They arrive already found,
 * so unlike the inflating bindings it does no lookup and keeps no root view. Nothing here checks
 * for null, so the fields are only as complete as the caller's lookups.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The boy's card of the compatibility screen, looked up by the activity itself.
 */
public final class BoyDetailsBinding {
  public final TextView boyddateedittext;

  public final LinearLayout boydetails;

  public final TextView boynameeditext;

  public final TextView boyplaceedittext;

  public final LinearLayout boysprofileselect;

  public final TextView boytimeedittext;

  public final ImageView ivAddBoy;

  public final TextView taptomaleselect;

  /**
   * Each argument is stored as passed, in field order; five of the eight are TextViews, so only
   * argument position ties each of those to its view.
   */
  public BoyDetailsBinding(TextView boyddateedittext,
      LinearLayout boydetails,
      TextView boynameeditext,
      TextView boyplaceedittext,
      LinearLayout boysprofileselect,
      TextView boytimeedittext,
      ImageView ivAddBoy,
      TextView taptomaleselect) {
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
