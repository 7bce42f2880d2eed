/*
 * Rebuilds AstrologerModel instances from a Parcel and allocates typed arrays of them, serving as
 * AstrologerModel.CREATOR.
 */
package com.alvorio.dailyhoroscope.view.consultancy.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AstrologerModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AstrologerModel(parcel, null);
    }

    @Override
    public Object[] newArray(int i) {
        return new AstrologerModel[i];
    }
}
