/*
 * Draws a centred row of circles, one per pager page, with the selected page's circle dark grey
 * and the rest light grey. setViewPager copies the page count and the current index, then
 * registers the view as a page listener. From then on only onPageSelected moves the highlight, so
 * the dots do not follow a drag. The selected index survives a state save in PositionSavedState,
 * but the count does not.
 */
package com.alvorio.dailyhoroscope.components.pageindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alvorio.dailyhoroscope.components.pageindicatorview.draw.data.PositionSavedState;

/**
 * A row of dots, one per page of the pager it is given, the current page's dot filled.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float radius;
    int count;
    int selected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 4dp in pixels; the spacing and the height are multiples of it.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        // The count is read only here, so pages added to the adapter later get no dots until this
        // is called again.
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is four radii (two dot diameters) plus vertical padding. The width asks only
        // for the suggested minimum, so the dots do not widen a wrap_content view.
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = radius * 3;
        // This is the left-most centre, chosen so the row is centred. Width 300, radius 8, gap 24
        // and 5 dots give 102, with centres running from 102 to 198.
        float x = (getWidth() - (count - 1) * gap) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        PositionSavedState state = new PositionSavedState(super.onSaveInstanceState());
        state.setSelectedPosition(selected);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof PositionSavedState) {
            selected = ((PositionSavedState) state).getSelectedPosition();
            super.onRestoreInstanceState(((PositionSavedState) state).getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
