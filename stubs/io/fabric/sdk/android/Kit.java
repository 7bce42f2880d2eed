// Stand-in for a legacy Fabric kit (not served).
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Unlike Fabric's generic Kit, this stub declares no abstract methods.
 */
public abstract class Kit {
    protected void onStart(Context context) {
    }
}
