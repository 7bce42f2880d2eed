// Stand-in for legacy Fabric Crashlytics (not served): a plain kit; crash reports go through Firebase Crashlytics.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
