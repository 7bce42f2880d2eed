package com.alvorio.dailyhoroscope.customtabs;

import com.alvorio.dailyhoroscope.data.customTabsClasses.CustomTabActivityHelper;

/**
 * The older screens' name for CustomTabActivityHelper: openCustomTab opens a page in a custom tab,
 * or through the fallback when no browser can host one.
 */
public class CustomTabHelper extends CustomTabActivityHelper {
}
