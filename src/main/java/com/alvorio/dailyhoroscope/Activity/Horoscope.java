package com.alvorio.dailyhoroscope.Activity;

import com.alvorio.dailyhoroscope.MainActivity;

/**
 * The home screen under the name the older screens start it by; it is MainActivity (whose layout
 * is R.layout.horoscope).
 */
public class Horoscope extends MainActivity {
}
