/*
 * Carries three integers (selected position, scroll position and scroll offset) through Android's
 * view state saving. A view fills it with the setters and returns it from its save hook. The
 * framework writes it with writeToParcel and later rebuilds it through CREATOR and the private
 * Parcel constructor, after which the getters give back the same values.
 */
package com.alvorio.dailyhoroscope.components.pageindicatorview.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/*
 * Saved state holding the view positions.
 */
public class PositionSavedState extends View.BaseSavedState {

    /**
     * Used by the framework to turn a parcel back into this state; newArray only allocates an
     * empty array of the requested size.
     */
    @SuppressWarnings({"unused", "hiding"})
    public static final Parcelable.Creator<PositionSavedState> CREATOR = new Parcelable.Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel in) {
            return new PositionSavedState(in);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };
    private int selectedPosition;
    private int scrollPosition;
    private int scrollOffset;

    public void setScrollOffset(final int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setScrollPosition(final int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first and the three ints follow in a fixed order; the Parcel
        // constructor must read them in exactly that order, or the values land in the wrong
        // fields.
        super.writeToParcel(dest, flags);

        dest.writeInt(selectedPosition);
        dest.writeInt(scrollPosition);
        dest.writeInt(scrollOffset);
    }

    /*
     * Called to recreate a PositionSavedState previously saved by writeToParcel
     */
    private PositionSavedState(Parcel in) {
        super(in);
        selectedPosition = in.readInt();
        scrollPosition = in.readInt();
        scrollOffset = in.readInt();
    }

    public PositionSavedState(Parcelable superState) {
        // Used when saving: all three fields stay 0 until the setters are called.
        super(superState);
    }
}
