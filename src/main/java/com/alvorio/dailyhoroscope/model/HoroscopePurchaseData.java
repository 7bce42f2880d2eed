/*
 * Carries one purchased report row, built either with all twelve values at once or empty and then
 * filled through setters. Every value is text, including the isUpdated and isDeleted flags, so
 * checks on them compare strings.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One row of horoscopePurchaseTable: the profile a report was bought for and the report's id,
 * language and type. userPob is stored in the userPlace column.
 */
public class HoroscopePurchaseData {
    String userId;
    String userName;
    String userDob;
    String userTob;
    String userPob;
    String userGender;
    String userLang;
    /**
     * isUpdated and isDeleted are flag values held as strings; this class does not limit them to
     * any set of values.
     */
    String isUpdated;
    String isDeleted;
    String reportId;
    String reportLanguage;
    String reportType;

    /**
     * Parameter order matches the field order from userId to reportType. With twelve String
     * parameters a swapped pair compiles silently, so calls need checking against this list.
     */
    public HoroscopePurchaseData(String userId, String userName, String userDob, String userTob, String userPob, String userGender, String userLang, String isUpdated, String isDeleted, String reportId, String reportLanguage, String reportType) {
        this.userId = userId;
        this.userName = userName;
        this.userDob = userDob;
        this.userTob = userTob;
        this.userPob = userPob;
        this.userGender = userGender;
        this.userLang = userLang;
        this.isUpdated = isUpdated;
        this.isDeleted = isDeleted;
        this.reportId = reportId;
        this.reportLanguage = reportLanguage;
        this.reportType = reportType;
    }

    /**
     * Leaves every field null; callers must set each value they will later read, or its getter
     * returns null.
     */
    public HoroscopePurchaseData() {

    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserDob() {
        return userDob;
    }

    public void setUserDob(String userDob) {
        this.userDob = userDob;
    }

    public String getUserTob() {
        return userTob;
    }

    public void setUserTob(String userTob) {
        this.userTob = userTob;
    }

    public String getUserPob() {
        return userPob;
    }

    public void setUserPob(String userPob) {
        this.userPob = userPob;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserLang() {
        return userLang;
    }

    public void setUserLang(String userLang) {
        this.userLang = userLang;
    }

    public String getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(String isUpdated) {
        this.isUpdated = isUpdated;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * reportId is text; no format is checked here.
     */
    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * Kept apart from userLang, so a report's language can differ from the profile's.
     */
    public String getReportLanguage() {
        return reportLanguage;
    }

    public void setReportLanguage(String reportLanguage) {
        this.reportLanguage = reportLanguage;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
