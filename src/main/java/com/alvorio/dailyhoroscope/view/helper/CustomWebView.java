/*
 * A WebView that acts as a nested scrolling child, so a scrolling parent can take part of each
 * vertical drag before and after the page scrolls itself. Every NestedScrollingChild method
 * forwards to one NestedScrollingChildHelper. onTouchEvent calls them in order: start on down,
 * pre-scroll then scroll on each move, and stop on up, cancel or a pointer change. The touch and
 * over-scroll handlers also switch the view pager of the fragment's launcherActivity off when a
 * touch begins and back on at over-scroll, so setFragment has to run before either handler fires.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.IndepthHoroscopeFragment;

public class CustomWebView extends WebView implements NestedScrollingChild {


    /**
     * Raw Y of the last event, less any window shift the parent reported; each move measures its
     * delta from here.
     */
    public int mLastMotionY;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    /**
     * Holds the nested scrolling state for this view.
     */
    public NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Out-array for the helper; index 1 receives how far the parent's scroll moved this view
     * vertically in its window.
     */
    public final int[] scrollOffset = new int[2];
    /**
     * Out-array for the helper; index 1 receives how much of the offered vertical delta the parent
     * took during pre-scroll.
     */
    public final int[] scrollConsumed = new int[2];
    /**
     * Sum of the window shifts caused by the parent during the current gesture; it resets on each
     * down and is added to every incoming event.
     */
    public int nestedYOffset;

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                              int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        // The one-argument interface methods use the touch scroll type, so only a parent engaged
        // for touch scrolling counts.
        return childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public final void stopNestedScroll() {
        childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    // Re-enables view pager swiping once the content is over-scrolled.
    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        fragment.launcherActivity.setViewPagerStatus(true);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public IndepthHoroscopeFragment fragment;

    // Offers vertical drags to the nested scrolling parent before and after the web view scrolls.
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        boolean returnValue = false;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
            fragment.launcherActivity.setViewPagerStatus(false);
        }

        int i = (int) motionEvent.getY();
        // Adds the accumulated shift so positions stay in the frame the gesture started in, even
        // after the parent has moved this view.
        motionEvent.offsetLocation(0, nestedYOffset);
        // Only the move branch adjusts this copy further before the WebView sees it.
        final MotionEvent doPrevent = MotionEvent.obtain(motionEvent);
        switch (actionMasked) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                returnValue = super.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_DOWN:

                mLastMotionY = i;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                fragment.launcherActivity.setViewPagerStatus(false);
                returnValue = super.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:

                // Positive when the finger moves up. For example, a last Y of 500 and a current Y
                // of 470 give a deltaY of 30, which scrolls further into the page.
                int deltaY = mLastMotionY - i;
                // The parent gets first claim. Its share is removed from deltaY, and its window
                // shift is applied to the copy and added to the running offset.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    doPrevent.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }


                // Subtracting the shift keeps the next delta from counting the view's own movement
                // as finger movement.
                mLastMotionY = i - scrollOffset[1];

                int oldY = getScrollY();
                int newY = oldY + deltaY;
                // Only the top edge is clamped here. With scrollY 5 and deltaY -20, newY is -15
                // and is clamped to 0, so dyConsumed is -5 and -15 is left for the parent.
                int newScrollY = Math.max(0, newY);
                int dyConsumed = newScrollY - oldY;
                deltaY -= dyConsumed;
                // Reports this view's share and hands the leftover to the parent. If the parent
                // moves the view, the base Y and the copy are corrected by that shift.
                if (dispatchNestedScroll(0, dyConsumed, 0, deltaY, scrollOffset)) {
                    mLastMotionY -= scrollOffset[1];
                    doPrevent.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }

                // The WebView performs its own scroll from the adjusted copy, and the copy then
                // goes back to the pool.
                returnValue = super.onTouchEvent(doPrevent);
                doPrevent.recycle();
                break;
        }
        return returnValue;
    }

    /**
     * Both onTouchEvent and onOverScrolled read launcherActivity from this fragment.
     */
    public void setFragment(IndepthHoroscopeFragment fragment) {
        this.fragment = fragment;
    }
}
