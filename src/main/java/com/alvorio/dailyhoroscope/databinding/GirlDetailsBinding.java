/*
 * Holds the eight views of the girl's card on the compatibility screen, found by the caller and
 * passed in. It mirrors the boy's card, keeps no root view and does no lookup. No argument is
 * checked, so a null passed in stays null in its field.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The girl's card of the compatibility screen, looked up by the activity itself.
 */
public final class GirlDetailsBinding {
  public final TextView girldateexittext;

  public final LinearLayout girldetails;

  public final TextView girlnameedittext;

  public final TextView girlplaceedittext;

  public final LinearLayout girlprofileselect;

  public final TextView girltimeedittext;

  public final ImageView ivAddGirl;

  public final TextView taptofemaleselect;

  /**
   * Each argument is stored as given, in field order; five are TextViews, so only argument
   * position maps each of those to its view.
   */
  public GirlDetailsBinding(TextView girldateexittext,
      LinearLayout girldetails,
      TextView girlnameedittext,
      TextView girlplaceedittext,
      LinearLayout girlprofileselect,
      TextView girltimeedittext,
      ImageView ivAddGirl,
      TextView taptofemaleselect) {
    this.girldateexittext = girldateexittext;
    this.girldetails = girldetails;
    this.girlnameedittext = girlnameedittext;
    this.girlplaceedittext = girlplaceedittext;
    this.girlprofileselect = girlprofileselect;
    this.girltimeedittext = girltimeedittext;
    this.ivAddGirl = ivAddGirl;
    this.taptofemaleselect = taptofemaleselect;
  }
}
