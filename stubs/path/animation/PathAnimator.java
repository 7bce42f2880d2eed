// Stand-in for RichPath's path animator (RichPathAnimator), under the name MainActivity calls; not served.
package path.animation;

import com.richpath.RichPath;

public final class PathAnimator {
    private PathAnimator() {
    }

    /** Starts a chain of animations with one for the given paths. */
    public static PathAnimation animate(RichPath... paths) {
        return new PathAnimation(null, paths);
    }
}
