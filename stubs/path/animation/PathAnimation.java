// Stand-in for RichPath's animation builder, under the name MainActivity calls; runs rotations with ValueAnimator.
package path.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;

public class PathAnimation {
    private final List<PathAnimation> chain;
    private final RichPath[] paths;
    private Interpolator interpolator;
    private float[] rotation;
    private long duration = 300L;
    private long startDelay;
    private int repeatCount;

    PathAnimation(List<PathAnimation> chain, RichPath[] paths) {
        this.chain = chain == null ? new ArrayList<>() : chain;
        this.paths = paths;
        this.chain.add(this);
    }

    public PathAnimation interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** The rotation values (degrees) the paths pass through. */
    public PathAnimation rotation(float... values) {
        this.rotation = values;
        return this;
    }

    public PathAnimation duration(long duration) {
        this.duration = duration;
        return this;
    }

    public PathAnimation startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public PathAnimation repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /** Adds an animation of other paths to the chain; all start together. */
    public PathAnimation andAnimate(RichPath... others) {
        return new PathAnimation(chain, others);
    }

    /** Starts every animation of the chain. */
    public void start() {
        List<Animator> animators = new ArrayList<>();
        for (PathAnimation animation : chain) {
            // This stub animates only rotation, so a link with no rotation values runs nothing;
            // RichPath's builder also animates scale, translation and colors.
            if (animation.rotation == null) continue;
            for (RichPath path : animation.paths) {
                if (path == null) continue;
                ValueAnimator animator = ValueAnimator.ofFloat(animation.rotation);
                animator.setDuration(animation.duration);
                animator.setStartDelay(animation.startDelay);
                animator.setRepeatCount(animation.repeatCount);
                if (animation.interpolator != null) animator.setInterpolator(animation.interpolator);
                animator.addUpdateListener(a -> path.setRotation((Float) a.getAnimatedValue()));
                animators.add(animator);
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.start();
    }
}
