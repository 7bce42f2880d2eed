/*
 * Holds chart-calculation preferences in one of two forms: nine String values or six int
 * positions. Each constructor fills only its own group and leaves the other at Java defaults (null
 * for each String, 0 for each int), so callers must read the getters that match the constructor
 * they used. Fields are assigned only in the constructors and there are no setters, so an instance
 * keeps its values after creation.
 */
package com.alvorio.dailyhoroscope.calculations.model;

public class SettingsItems {

    private String ayanamsa;
    private String chartStyle;
    private String gulikanVisibility;
    private String sunriseMethod;
    private String bhavaType;
    private String astroDay;
    private String dasaSystem;
    private String ayanamsaBaseYear;
    private String ayanamsaPrecision;

    /**
     * Int counterparts exist for only six of the settings; chartStyle, ayanamsaBaseYear and
     * ayanamsaPrecision have no position field.
     */
    private int posAyanamsa;
    private int posGulikanVisibility;
    private int posSunriseMethod;
    private int posBhavaType;
    private int posAstroDay;
    private int posDasaSystem;

    /**
     * With this constructor every getPos getter returns 0.
     */
    public SettingsItems(String ayanamsa, String chartStyle, String gulikanVisibility, String sunriseMethod, String bhavaType, String astroDay, String dasaSystem, String ayanamsaBaseYear, String ayanamsaPrecision) {
        this.ayanamsa = ayanamsa;
        this.chartStyle = chartStyle;
        this.gulikanVisibility = gulikanVisibility;
        this.sunriseMethod = sunriseMethod;
        this.bhavaType = bhavaType;
        this.astroDay = astroDay;
        this.dasaSystem = dasaSystem;
        this.ayanamsaBaseYear = ayanamsaBaseYear;
        this.ayanamsaPrecision = ayanamsaPrecision;
    }
    /**
     * With this constructor every String getter returns null.
     */
    public SettingsItems(int posAyanamsa, int posGulikanVisibility, int posSunriseMethod, int posBhavaType, int posAstroDay, int posDasaSystem ) {
        this.posAyanamsa = posAyanamsa;
        this.posGulikanVisibility = posGulikanVisibility;
        this.posSunriseMethod = posSunriseMethod;
        this.posBhavaType = posBhavaType;
        this.posAstroDay = posAstroDay;
        this.posDasaSystem = posDasaSystem;
    }
    public String getAstroDay() {
        return astroDay;
    }

    public String getAyanamsa() {
        return ayanamsa;
    }

    public String getAyanamsaBaseYear() {
        return ayanamsaBaseYear;
    }

    public String getAyanamsaPrecision() {
        return ayanamsaPrecision;
    }

    public String getBhavaType() {
        return bhavaType;
    }

    public String getChartStyle() {
        return chartStyle;
    }

    public String getDasaSystem() {
        return dasaSystem;
    }

    public String getGulikanVisibility() {
        return gulikanVisibility;
    }
    public int getPosAstroDay() {
        return posAstroDay;
    }

    public int getPosAyanamsa() {
        return posAyanamsa;
    }

    public int getPosBhavaType() {
        return posBhavaType;
    }

    public int getPosDasaSystem() {
        return posDasaSystem;
    }

    public int getPosGulikanVisibility() {
        return posGulikanVisibility;
    }

    public int getPosSunriseMethod() {
        return posSunriseMethod;
    }

    public String getSunriseMethod() {
        return sunriseMethod;
    }



}
