/*
 * WebView that joins nested scrolling as a child, so a scrolling parent can take vertical drags
 * before and after the page scrolls. It also tells the host activity when scrolling should lock or
 * unlock. Each NestedScrollingChild method forwards to one NestedScrollingChildHelper built in the
 * constructor. onTouchEvent starts a vertical nested scroll on down, splits each move between the
 * parent and the page, and stops on up, cancel or pointer changes. setFragment must run before any
 * touch or over-scroll, because those paths call fragment.getClass() and throw on null.
 */
package com.alvorio.module.findastro.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import com.alvorio.module.findastro.FindAstroFragment2;
import com.alvorio.module.findastro.FindAstroWebState;

public class CustomWebViewFindastro extends WebView implements NestedScrollingChild
{
	public FindAstroFragment2 fragment;

	/**
	 * Y of the last handled event, corrected by how far the parent moved this view, so each delta
	 * measures finger travel only.
	 */
	public int lastMotionY;
	/**
	 * The helper fills this with the view's shift in the window during a dispatch; index 1 is
	 * vertical.
	 */
	public final int[] nestedOffset;
	/**
	 * The helper fills this with how much of a pre-scroll the parent consumed; index 1 is
	 * vertical.
	 */
	public final int[] nestedConsumed;
	/**
	 * Sum of the vertical shifts since the last down, added back to raw events so their
	 * coordinates stay steady while the view itself moves.
	 */
	public int totalOffsetY;
	public NestedScrollingChildHelper childHelper;

	public CustomWebViewFindastro(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.nestedOffset = new int[2];
		this.nestedConsumed = new int[2];
		// Must exist before the next line, because the overridden setNestedScrollingEnabled calls
		// the helper.
		this.childHelper = new NestedScrollingChildHelper(this);
		this.setNestedScrollingEnabled(true);
	}

	public final boolean canScrollHorizontally(final int direction) {
		return super.canScrollHorizontally(direction);
	}

	public final boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed) {
		return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
	}

	public final boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
		return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
	}

	public final boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed, final int[] offsetInWindow) {
		return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
	}

	public final boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow) {
		return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	public final boolean hasNestedScrollingParent() {
		// Type 0 is the touch type, which startNestedScroll and stopNestedScroll below also use.
		return this.childHelper.hasNestedScrollingParent(0);
	}

	public final boolean isNestedScrollingEnabled() {
		return this.childHelper.isNestedScrollingEnabled();
	}

	/**
	 * Called when the page hits a scroll edge. When the host activity is a ScrollLockListener, it
	 * is stored and locked; any other activity throws a ClassCastException, which is ignored.
	 */
	public final void onOverScrolled(final int scrollX, final int scrollY, final boolean clampedX, final boolean clampedY) {
		FindAstroFragment2 fragment = this.fragment;
		fragment.getClass();

		try {
			ScrollLockListener settings = (ScrollLockListener) fragment.getActivity();
			FindAstroWebState.settings = settings;
			settings.setScrollLocked(true);
		}
		catch (ClassCastException ex) {}
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	public final boolean onTouchEvent(final MotionEvent motionEvent) {
		// On moves, this copy gets the nested offsets and is passed on instead of the original,
		// then recycled.
		final MotionEvent obtain = MotionEvent.obtain(motionEvent);
		final int actionMasked = motionEvent.getActionMasked();
		boolean handled = false;
		// actionMasked 0 is ACTION_DOWN: a new gesture clears the accumulated offset and unlocks
		// scrolling.
		if (actionMasked == 0) {
			this.totalOffsetY = 0;
			FindAstroFragment2 fragment2 = this.fragment;
			fragment2.getClass();
			try {
				ScrollLockListener settings = (ScrollLockListener) fragment2.getActivity();
				FindAstroWebState.settings = settings;
				settings.setScrollLocked(false);
			} catch (ClassCastException ex) {
			}
		}
		final int y = (int)motionEvent.getY();
		motionEvent.offsetLocation(0.0f, (float)this.totalOffsetY);
		if (actionMasked != 0) {
			if (actionMasked != 1) {
				if (actionMasked == 2) {
					// Positive when the finger moves up; for example, lastMotionY 300 and y 280
					// give 20.
					int deltaY = this.lastMotionY - y;
					// The parent gets first pick. Whatever it consumes is removed from the delta,
					// and its shift of this view is applied to the copy and added to the running
					// offset.
					if (this.dispatchNestedPreScroll(0, deltaY, this.nestedConsumed, this.nestedOffset)) {
						deltaY -= this.nestedConsumed[1];
						obtain.offsetLocation(0.0f, (float)this.nestedOffset[1]);
						this.totalOffsetY += this.nestedOffset[1];
					}
					// Subtracts the parent's shift, so the next delta ignores movement caused by
					// the view moving rather than the finger.
					this.lastMotionY = y - this.nestedOffset[1];
					final int scrollY = this.getScrollY();
					// part of the delta the view itself can scroll without going above the top
					final int scrollDelta = Math.max(0, scrollY + deltaY) - scrollY;
					// For example, with scrollY 10 and deltaY -30, scrollDelta = max(0, -20) - 10
					// = -10, so the page takes 10 px upward and the parent is offered the
					// remaining -20 as unconsumed.
					if (this.dispatchNestedScroll(0, scrollDelta, 0, deltaY - scrollDelta, this.nestedOffset)) {
						// The parent's reaction moved the view, so the reference y and the running
						// offset absorb that shift as well.
						this.lastMotionY -= this.nestedOffset[1];
						obtain.offsetLocation(0.0f, (float)this.nestedOffset[1]);
						this.totalOffsetY += this.nestedOffset[1];
					}
					handled = super.onTouchEvent(obtain);
					obtain.recycle();
					return handled;
				}
				// Actions other than up, cancel and pointer down or up return false without
				// reaching the WebView.
				if (actionMasked != 3 && actionMasked != 5 && actionMasked != 6) {
					return handled;
				}
			}
			// Up, cancel and pointer down or up all end the nested scroll before the WebView sees
			// the event.
			this.stopNestedScroll();
			handled = super.onTouchEvent(motionEvent);
		} else {
			this.lastMotionY = y;
			// Axis flag 2 is SCROLL_AXIS_VERTICAL.
			this.startNestedScroll(2);
			FindAstroFragment2 fragment3 = this.fragment;
			fragment3.getClass();
			try {
				ScrollLockListener settings = (ScrollLockListener) fragment3.getActivity();
				FindAstroWebState.settings = settings;
				settings.setScrollLocked(false);
			} catch (ClassCastException ex) {
			}
			handled = super.onTouchEvent(motionEvent);
		}
		return handled;
	}

	public void setFragment(FindAstroFragment2 fragment) {
		this.fragment = fragment;
	}

	public void setNestedScrollingEnabled(final boolean enabled) {
		this.childHelper.setNestedScrollingEnabled(enabled);
	}

	public final boolean startNestedScroll(final int axes) {
		return this.childHelper.startNestedScroll(axes, 0);
	}

	public final void stopNestedScroll() {
		this.childHelper.stopNestedScroll(0);
	}
}
