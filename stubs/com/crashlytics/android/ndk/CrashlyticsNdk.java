// Stand-in for legacy Fabric Crashlytics NDK (not served): a plain kit.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
