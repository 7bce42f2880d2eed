package com.alvorio.dailyhoroscope.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The girl's card of the compatibility screen, looked up by the activity itself.
 */
public final class GirlDetailsBinding {
  @NonNull
  public final TextView girldateexittext;

  @NonNull
  public final LinearLayout girldetails;

  @NonNull
  public final TextView girlnameedittext;

  @NonNull
  public final TextView girlplaceedittext;

  @NonNull
  public final LinearLayout girlprofileselect;

  @NonNull
  public final TextView girltimeedittext;

  @NonNull
  public final ImageView ivAddGirl;

  @NonNull
  public final TextView taptofemaleselect;

  public GirlDetailsBinding(@NonNull TextView girldateexittext,
      @NonNull LinearLayout girldetails,
      @NonNull TextView girlnameedittext,
      @NonNull TextView girlplaceedittext,
      @NonNull LinearLayout girlprofileselect,
      @NonNull TextView girltimeedittext,
      @NonNull ImageView ivAddGirl,
      @NonNull TextView taptofemaleselect) {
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
