/*
 * Holds a filter category as an id and a display name, and carries it across Parcel boundaries
 * through FilterModelCreator.
 */
package com.alvorio.dailyhoroscope.view.consultancy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterModel implements Parcelable {

    private String categoryName,categoryId;

    // Lets the creator build an instance through the private parcel constructor
    public FilterModel(Parcel parcel, FilterModelCreator creator) {
        this(parcel);
    }

    /**
     * Takes the id first, the same order the parcel uses.
     */
    public FilterModel(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Reads the id before the name to match writeToParcel. This is the reverse of the field
     * declaration order, which lists the name first.
     */
    private FilterModel(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
    }

    public static final Creator CREATOR = new FilterModelCreator();

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(categoryId);
        parcel.writeString(categoryName);
    }
}
