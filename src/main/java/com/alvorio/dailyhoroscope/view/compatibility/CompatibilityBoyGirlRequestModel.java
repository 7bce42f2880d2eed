/*
 * Gson request body for a porutham compatibility calculation between two people. It holds one set
 * of B-prefixed fields and a mirror set of G-prefixed fields; each set gives a name, birth date
 * and time, birth place, latitude, longitude, time zone and correction, plus a shared language and
 * poruthamType. Callers fill it through the setters, and Gson turns it into JSON using the keys in
 * the SerializedName annotations. Renaming a Java field is harmless, but changing an annotation
 * changes the wire format.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import com.google.gson.annotations.SerializedName;

public class CompatibilityBoyGirlRequestModel {

    /**
     * Numeric fields are boxed Integer rather than int, so an unset value stays null. Gson leaves
     * null fields out of its JSON by default, so a missed setter drops the key instead of sending
     * 0.
     */
    @SerializedName("BBirthHour")
    private Integer bBirthHour;

    @SerializedName("BBirthMinute")
    private Integer bBirthMinute;

    @SerializedName("BBirthMonth")
    private Integer bBirthMonth;

    /**
     * The place name travels as free text next to the numeric coordinates, and nothing here ties
     * the two together.
     */
    @SerializedName("BBirthPlace")
    private String bBirthPlace;

    @SerializedName("BBirthYear")
    private Integer bBirthYear;

    /**
     * The day of the month is stored under BBirthday, next to BBirthMonth and BBirthYear. The
     * three are separate numbers, not a parsed date, so no range or calendar check happens here.
     */
    @SerializedName("BBirthday")
    private Integer bBirthday;

    @SerializedName("BCorrection")
    private Integer bCorrection;

    /**
     * Latitude is split into whole degrees, minutes and a direction string instead of a signed
     * decimal, so the side must be carried by BLatDir. For example, 13 degrees 5 minutes would be
     * sent as 13 and 5 plus the direction.
     */
    @SerializedName("BLatDegree")
    private Integer bLatDegree;

    @SerializedName("BLatDir")
    private String bLatDir;

    @SerializedName("BLatMinute")
    private Integer bLatMinute;

    /**
     * Longitude follows the same degree, minute and direction split as latitude, with BLongDir
     * carrying the side.
     */
    @SerializedName("BLongDegree")
    private Integer bLongDegree;

    @SerializedName("BLongDir")
    private String bLongDir;

    @SerializedName("BLongMinute")
    private Integer bLongMinute;

    @SerializedName("BName")
    private String bName;

    /**
     * The time zone offset is likewise split: BTZHour and BTZMinute hold the amount and BTZDir the
     * direction, so an offset of 5 hours 30 minutes is sent as 5 and 30 plus the direction string.
     */
    @SerializedName("BTZDir")
    private String bTZDir;

    @SerializedName("BTZHour")
    private Integer bTZHour;

    @SerializedName("BTZMinute")
    private Integer bTZMinute;

    /**
     * The G-prefixed fields repeat the B set key for key, with G in place of B. The two sides
     * differ only in that prefix, so a value passed to the wrong side's setter is sent without any
     * error.
     */
    @SerializedName("GBirthHour")
    private Integer gBirthHour;

    @SerializedName("GBirthMinute")
    private Integer gBirthMinute;

    @SerializedName("GBirthMonth")
    private Integer gBirthMonth;

    @SerializedName("GBirthPlace")
    private String gBirthPlace;

    @SerializedName("GBirthYear")
    private Integer gBirthYear;

    @SerializedName("GBirthday")
    private Integer gBirthday;

    @SerializedName("GCorrection")
    private Integer gCorrection;

    @SerializedName("GLatDegree")
    private Integer gLatDegree;

    @SerializedName("GLatDir")
    private String gLatDir;

    @SerializedName("GLatMinute")
    private Integer gLatMinute;

    @SerializedName("GLongDegree")
    private Integer gLongDegree;

    @SerializedName("GLongDir")
    private String gLongDir;

    @SerializedName("GLongMinute")
    private Integer gLongMinute;

    @SerializedName("GName")
    private String gName;

    @SerializedName("GTZDir")
    private String gTZDir;

    @SerializedName("GTZHour")
    private Integer gTZHour;

    @SerializedName("GTZMinute")
    private Integer gTZMinute;

    /**
     * language and poruthamType are shared by both sides and use lower-case keys, unlike the
     * capitalised per-person keys.
     */
    @SerializedName("language")
    private String language;

    /**
     * Integer type code sent as given; no range check is done in this class.
     */
    @SerializedName("poruthamType")
    private Integer poruthamType;

    /**
     * Getters return the stored value without copying or defaulting. Each may return null when its
     * setter was never called and Gson did not fill the model.
     */
    public Integer getBBirthHour() {
        return this.bBirthHour;
    }

    public Integer getBBirthMinute() {
        return this.bBirthMinute;
    }

    public Integer getBBirthMonth() {
        return this.bBirthMonth;
    }

    public String getBBirthPlace() {
        return this.bBirthPlace;
    }

    public Integer getBBirthYear() {
        return this.bBirthYear;
    }

    public Integer getBBirthday() {
        return this.bBirthday;
    }

    public Integer getBCorrection() {
        return this.bCorrection;
    }

    public Integer getBLatDegree() {
        return this.bLatDegree;
    }

    public String getBLatDir() {
        return this.bLatDir;
    }

    public Integer getBLatMinute() {
        return this.bLatMinute;
    }

    public Integer getBLongDegree() {
        return this.bLongDegree;
    }

    public String getBLongDir() {
        return this.bLongDir;
    }

    public Integer getBLongMinute() {
        return this.bLongMinute;
    }

    public String getBName() {
        return this.bName;
    }

    public String getBTZDir() {
        return this.bTZDir;
    }

    public Integer getBTZHour() {
        return this.bTZHour;
    }

    public Integer getBTZMinute() {
        return this.bTZMinute;
    }

    public Integer getGBirthHour() {
        return this.gBirthHour;
    }

    public Integer getGBirthMinute() {
        return this.gBirthMinute;
    }

    public Integer getGBirthMonth() {
        return this.gBirthMonth;
    }

    public String getGBirthPlace() {
        return this.gBirthPlace;
    }

    public Integer getGBirthYear() {
        return this.gBirthYear;
    }

    public Integer getGBirthday() {
        return this.gBirthday;
    }

    public Integer getGCorrection() {
        return this.gCorrection;
    }

    public Integer getGLatDegree() {
        return this.gLatDegree;
    }

    public String getGLatDir() {
        return this.gLatDir;
    }

    public Integer getGLatMinute() {
        return this.gLatMinute;
    }

    public Integer getGLongDegree() {
        return this.gLongDegree;
    }

    public String getGLongDir() {
        return this.gLongDir;
    }

    public Integer getGLongMinute() {
        return this.gLongMinute;
    }

    public String getGName() {
        return this.gName;
    }

    public String getGTZDir() {
        return this.gTZDir;
    }

    public Integer getGTZHour() {
        return this.gTZHour;
    }

    public Integer getGTZMinute() {
        return this.gTZMinute;
    }

    public String getLanguage() {
        return this.language;
    }

    public Integer getPoruthamType() {
        return this.poruthamType;
    }

    /**
     * Setters store the argument as given, null included, with no validation; a null removes that
     * key from the serialized request.
     */
    public void setBBirthHour(Integer bBirthHour) {
        this.bBirthHour = bBirthHour;
    }

    public void setBBirthMinute(Integer bBirthMinute) {
        this.bBirthMinute = bBirthMinute;
    }

    public void setBBirthMonth(Integer bBirthMonth) {
        this.bBirthMonth = bBirthMonth;
    }

    public void setBBirthPlace(String bBirthPlace) {
        this.bBirthPlace = bBirthPlace;
    }

    public void setBBirthYear(Integer bBirthYear) {
        this.bBirthYear = bBirthYear;
    }

    /**
     * Sets the day of the month under the BBirthday key, not a full date.
     */
    public void setBBirthday(Integer bBirthday) {
        this.bBirthday = bBirthday;
    }

    public void setBCorrection(Integer bCorrection) {
        this.bCorrection = bCorrection;
    }

    public void setBLatDegree(Integer bLatDegree) {
        this.bLatDegree = bLatDegree;
    }

    public void setBLatDir(String bLatDir) {
        this.bLatDir = bLatDir;
    }

    public void setBLatMinute(Integer bLatMinute) {
        this.bLatMinute = bLatMinute;
    }

    public void setBLongDegree(Integer bLongDegree) {
        this.bLongDegree = bLongDegree;
    }

    public void setBLongDir(String bLongDir) {
        this.bLongDir = bLongDir;
    }

    public void setBLongMinute(Integer bLongMinute) {
        this.bLongMinute = bLongMinute;
    }

    public void setBName(String bName) {
        this.bName = bName;
    }

    public void setBTZDir(String bTZDir) {
        this.bTZDir = bTZDir;
    }

    public void setBTZHour(Integer bTZHour) {
        this.bTZHour = bTZHour;
    }

    public void setBTZMinute(Integer bTZMinute) {
        this.bTZMinute = bTZMinute;
    }

    public void setGBirthHour(Integer gBirthHour) {
        this.gBirthHour = gBirthHour;
    }

    public void setGBirthMinute(Integer gBirthMinute) {
        this.gBirthMinute = gBirthMinute;
    }

    public void setGBirthMonth(Integer gBirthMonth) {
        this.gBirthMonth = gBirthMonth;
    }

    public void setGBirthPlace(String gBirthPlace) {
        this.gBirthPlace = gBirthPlace;
    }

    public void setGBirthYear(Integer gBirthYear) {
        this.gBirthYear = gBirthYear;
    }

    public void setGBirthday(Integer gBirthday) {
        this.gBirthday = gBirthday;
    }

    public void setGCorrection(Integer gCorrection) {
        this.gCorrection = gCorrection;
    }

    public void setGLatDegree(Integer gLatDegree) {
        this.gLatDegree = gLatDegree;
    }

    public void setGLatDir(String gLatDir) {
        this.gLatDir = gLatDir;
    }

    public void setGLatMinute(Integer gLatMinute) {
        this.gLatMinute = gLatMinute;
    }

    public void setGLongDegree(Integer gLongDegree) {
        this.gLongDegree = gLongDegree;
    }

    public void setGLongDir(String gLongDir) {
        this.gLongDir = gLongDir;
    }

    public void setGLongMinute(Integer gLongMinute) {
        this.gLongMinute = gLongMinute;
    }

    public void setGName(String gName) {
        this.gName = gName;
    }

    public void setGTZDir(String gTZDir) {
        this.gTZDir = gTZDir;
    }

    public void setGTZHour(Integer gTZHour) {
        this.gTZHour = gTZHour;
    }

    public void setGTZMinute(Integer gTZMinute) {
        this.gTZMinute = gTZMinute;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPoruthamType(Integer poruthamType) {
        this.poruthamType = poruthamType;
    }
}
