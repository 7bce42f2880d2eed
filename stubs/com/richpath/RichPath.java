// Stand-in for RichPath's named path (com.richpath); not served. Holds the transform that animations change.
package com.richpath;

public class RichPath {
    private final String name;
    private final RichPathView owner;
    private float rotation;

    public RichPath(String name, RichPathView owner) {
        this.name = name;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        if (owner != null) {
            owner.invalidate();
        }
    }
}
