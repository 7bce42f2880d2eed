// Stand-in for RichPath's vector view (com.richpath); not served. Draws nothing; hands out its paths by name.
package com.richpath;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class RichPathView extends View {
    private final Map<String, RichPath> paths = new HashMap<>();

    public RichPathView(Context context) {
        super(context);
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The path with the given name. */
    public RichPath a(String name) {
        RichPath path = paths.get(name);
        if (path == null) {
            path = new RichPath(name, this);
            paths.put(name, path);
        }
        return path;
    }
}
