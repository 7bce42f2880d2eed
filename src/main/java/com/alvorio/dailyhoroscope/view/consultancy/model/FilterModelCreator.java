/*
 * Supplies FilterModel with its Parcel reader and typed arrays through FilterModel.CREATOR.
 */
package com.alvorio.dailyhoroscope.view.consultancy.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new FilterModel(parcel, null);
    }

    @Override
    public Object[] newArray(int i) {
        // Every slot of the new array starts out null.
        return new FilterModel[i];
    }
}
