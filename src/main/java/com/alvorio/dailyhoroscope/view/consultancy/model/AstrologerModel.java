/*
 * Carries one astrologer's profile as sixteen string fields so Android can pass it between
 * components as a Parcelable. The public sixteen-argument constructor builds it from values, the
 * getters read it back, and writeToParcel flattens the fields into a Parcel.
 * AstrologerModelCreator, exposed as CREATOR, rebuilds an instance through the two-argument
 * constructor, which reads the fields back in the order they were written. The one rule that holds
 * the class together is that writeToParcel and the private Parcel constructor stay in the same
 * order.
 */
package com.alvorio.dailyhoroscope.view.consultancy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AstrologerModel implements Parcelable {

    /**
     * Any field may be null; Parcel.writeString accepts null and readString returns null, so a
     * null value survives a round trip unchanged.
     */
    private String astrologer_version_code, astrologer_id, astrologer_status, astrologer_name, astrologer_description,
            astrologer_image,astrologer_detail_description,astrologer_expertise,astrologer_education,astrologer_achievement,
            astrologer_language,astrologer_service,astrologer_category,astrologer_area,astrologer_experience,astrologer_consultation_type;

    // Lets the creator build an instance through the private parcel constructor
    public AstrologerModel(Parcel parcel, AstrologerModelCreator creator) {
        this(parcel);
    }

    /**
     * Arguments come in the same order that writeToParcel writes the fields. Every parameter is a
     * String, so swapping two arguments at a call site compiles without any warning and silently
     * mislabels the data.
     */
    public AstrologerModel(String astrologer_version_code, String astrologer_id, String astrologer_status, String astrologer_name, String astrologer_description,
                            String astrologer_image,String astrologer_detail_description,String astrologer_expertise,String astrologer_education,String astrologer_achievement,
                            String astrologer_language,String astrologer_service,String astrologer_category,String astrologer_area,String astrologer_experience,String astrologer_consultation_type) {
        this.astrologer_version_code = astrologer_version_code;
        this.astrologer_id = astrologer_id;
        this.astrologer_status = astrologer_status;
        this.astrologer_name = astrologer_name;
        this.astrologer_description = astrologer_description;
        this.astrologer_image = astrologer_image;
        this.astrologer_detail_description = astrologer_detail_description;
        this.astrologer_expertise = astrologer_expertise;
        this.astrologer_education = astrologer_education;
        this.astrologer_achievement = astrologer_achievement;
        this.astrologer_language = astrologer_language;
        this.astrologer_service = astrologer_service;
        this.astrologer_category = astrologer_category;
        this.astrologer_area = astrologer_area;
        this.astrologer_experience = astrologer_experience;
        this.astrologer_consultation_type = astrologer_consultation_type;
    }


    /**
     * Reads strings strictly in the order writeToParcel wrote them, because a Parcel stores no
     * field names. Adding, removing or reordering a field on only one side shifts every later
     * value. For example, swapping the id and status reads here would put the status text into
     * astrologer_id.
     */
    private AstrologerModel(Parcel in) {
        astrologer_version_code = in.readString();
        astrologer_id = in.readString();
        astrologer_status = in.readString();
        astrologer_name = in.readString();
        astrologer_description = in.readString();
        astrologer_image = in.readString();
        astrologer_detail_description = in.readString();
        astrologer_expertise = in.readString();
        astrologer_education = in.readString();
        astrologer_achievement = in.readString();
        astrologer_language = in.readString();
        astrologer_service = in.readString();
        astrologer_category = in.readString();
        astrologer_area = in.readString();
        astrologer_experience = in.readString();
        astrologer_consultation_type = in.readString();

    }

    /**
     * When unparceling, Android looks up this static field by the name CREATOR. Renaming or
     * removing it means the model can no longer be read back from a Parcel.
     */
    public static final Creator CREATOR = new AstrologerModelCreator();

    public String getAstrologer_achievement() {
        return astrologer_achievement;
    }

    public String getAstrologer_area() {
        return astrologer_area;
    }

    public String getAstrologer_category() {
        return astrologer_category;
    }

    public String getAstrologer_consultation_type() {
        return astrologer_consultation_type;
    }

    public String getAstrologer_description() {
        return astrologer_description;
    }

    public String getAstrologer_detail_description() {
        return astrologer_detail_description;
    }

    public String getAstrologer_education() {
        return astrologer_education;
    }

    public String getAstrologer_experience() {
        return astrologer_experience;
    }

    public String getAstrologer_expertise() {
        return astrologer_expertise;
    }

    public String getAstrologer_id() {
        return astrologer_id;
    }

    public String getAstrologer_image() {
        return astrologer_image;
    }

    public String getAstrologer_language() {
        return astrologer_language;
    }

    public String getAstrologer_name() {
        return astrologer_name;
    }

    public String getAstrologer_service() {
        return astrologer_service;
    }

    public String getAstrologer_status() {
        return astrologer_status;
    }

    public String getAstrologer_version_code() {
        return astrologer_version_code;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects, which is true
        // here because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // astrologer_version_code is written first. A new field must go at the same position here
        // and in the private Parcel constructor.
        parcel.writeString(astrologer_version_code);
        parcel.writeString(astrologer_id);
        parcel.writeString(astrologer_status);
        parcel.writeString(astrologer_name);
        parcel.writeString(astrologer_description);
        parcel.writeString(astrologer_image);
        parcel.writeString(astrologer_detail_description);
        parcel.writeString(astrologer_expertise);
        parcel.writeString(astrologer_education);
        parcel.writeString(astrologer_achievement);
        parcel.writeString(astrologer_language);
        parcel.writeString(astrologer_service);
        parcel.writeString(astrologer_category);
        parcel.writeString(astrologer_area);
        parcel.writeString(astrologer_experience);
        parcel.writeString(astrologer_consultation_type);
    }
}
