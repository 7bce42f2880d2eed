/*
 * A WebView that acts as a nested scrolling child, and a WealthHoroscopeFragment is attached to it
 * through setFragment. Each constructor calls init, which builds the NestedScrollingChildHelper
 * behind all the nested scrolling overrides. During a vertical drag, onTouchEvent offers movement
 * to the parent first, scrolls the page by what remains, and passes any leftover back to the
 * parent. It also disables the fragment's view pager on touch down, and onOverScrolled enables it
 * again, so setFragment must run before the first touch.
 */
package com.alvorio.dailyhoroscope.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.WealthHoroscopeFragment;

public class CustomWebViewWealth extends WebView implements NestedScrollingChild {
    public static final String TAG = "CustomWebViewWealth";
    private String link;
    private Float x,y,prevX,prevY;
    private String image;

    /**
     * webView is set to this only here; the other constructors leave it unset. Every path still
     * calls init.
     */
    public CustomWebViewWealth(Context context) {
        super(context);
        webView = this;
        init();
    }

    public CustomWebViewWealth(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebViewWealth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private NestedScrollingChildHelper mChildHelper;
    /**
     * Index 1 carries the vertical window shift the helper reports after each dispatch.
     */
    private final int[] mScrollOffset = new int[2];
    /**
     * Index 1 carries the vertical amount the parent took in the pre-scroll pass.
     */
    private final int[] mScrollConsumed = new int[2];
    /**
     * Total parent-caused shift within the current gesture; it is reset to 0 on each down.
     */
    private int mNestedYOffset;
    /**
     * Must follow the superclass constructor, because the helper wraps this view; nested scrolling
     * is switched on here.
     */
    private void init() {
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        // Looks only at the parent bound for touch-type scrolling, the same type that
        // startNestedScroll and stopNestedScroll use.
        return mChildHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }


    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    // Re-enables view pager swiping once the content is over-scrolled.
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        wealthFragment.launcherActivity.setViewPagerStatus(true);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    CustomWebViewWealth webView;




    /**
     * Base Y for move deltas, corrected for shifts the parent applied to this view.
     */
    private int mLastMotionY;


    /**
     * Provides launcherActivity for the view pager toggles in both handlers; it is set by
     * setFragment.
     */
    WealthHoroscopeFragment wealthFragment;



    // Offers vertical drags to the nested scrolling parent before and after the web view scrolls.
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        boolean returnValue = false;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            mNestedYOffset = 0;
            wealthFragment.launcherActivity.setViewPagerStatus(false);
        }

        int i = (int) motionEvent.getY();
        // Applies the gesture's accumulated shift first, so the copy made next starts in the
        // gesture's original frame.
        motionEvent.offsetLocation(0, mNestedYOffset);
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
                wealthFragment.launcherActivity.setViewPagerStatus(false);
                returnValue = super.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:

                // Last Y minus current Y. A drag from 200 up to 150 gives 50, so the page is asked
                // to scroll 50 pixels down its content.
                int deltaY = mLastMotionY - i;
                // The parent's pre-scroll share is taken off deltaY, and any shift it caused moves
                // the copy and grows the running offset.
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    deltaY -= mScrollConsumed[1];
                    doPrevent.offsetLocation(0, mScrollOffset[1]);
                    mNestedYOffset += mScrollOffset[1];
                }


                // Subtracts that shift so the next delta measures only the finger's travel.
                mLastMotionY = i - mScrollOffset[1];

                int oldY = getScrollY();
                int newY = oldY + deltaY;
                // Only negative scroll positions are clamped. At scrollY 0, a deltaY of -12 gives
                // dyConsumed 0 and passes all -12 to the parent.
                int newScrollY = Math.max(0, newY);
                int dyConsumed = newScrollY - oldY;
                deltaY -= dyConsumed;
                // Tells the parent what this view used and what is left. A shift it reports is
                // applied to the base Y, the copy and the offset.
                if (dispatchNestedScroll(0, dyConsumed, 0, deltaY, mScrollOffset)) {
                    mLastMotionY -= mScrollOffset[1];
                    doPrevent.offsetLocation(0, mScrollOffset[1]);
                    mNestedYOffset += mScrollOffset[1];
                }

                // The WebView scrolls itself from the corrected copy, and the copy is released
                // after use.
                returnValue = super.onTouchEvent(doPrevent);
                doPrevent.recycle();
                break;
        }
        return returnValue;
    }

    /**
     * Needed before the view receives touch or over-scroll events, since both handlers call
     * through wealthFragment.
     */
    public void setFragment(WealthHoroscopeFragment wealthFragment) {
        this.wealthFragment = wealthFragment;
    }
}
