/*
 * Mutable holder filled through setters. With only the default constructor, every field is null
 * until its setter runs.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One row of userCoupleHoroscope: the two profiles of a couple report and its payment status.
 */
public class CoupleHoroscopeModel {
    /**
     * Both profiles are kept as single strings in whatever text form the caller sets.
     */
    String profileHoroscope;
    String partnerHoroscope;
    String status;

    public String getProfileHoroscope() {
        return profileHoroscope;
    }

    public void setProfileHoroscope(String profileHoroscope) {
        this.profileHoroscope = profileHoroscope;
    }

    public String getPartnerHoroscope() {
        return partnerHoroscope;
    }

    public void setPartnerHoroscope(String partnerHoroscope) {
        this.partnerHoroscope = partnerHoroscope;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
