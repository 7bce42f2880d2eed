/*
 * Gson model for one sign in a love-compatibility reply, with the same five string fields as
 * Femalesign. LoveCompatibilityResponseModel holds it under malesign, and PopUpClass shows each
 * field in the man's column of the result popup.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import com.google.gson.annotations.SerializedName;

public class Malesign {

    @SerializedName("element")
    private String element;

    @SerializedName("name")
    private String name;

    @SerializedName("quality")
    private String quality;

    @SerializedName("ruler")
    private String ruler;

    @SerializedName("symbol")
    private String symbol;

    public String getElement() {
        return this.element;
    }

    /**
     * This name leads the popup title before the female name, and it labels the man's column with
     * the man string on a second line.
     */
    public String getName() {
        return this.name;
    }

    public String getQuality() {
        return this.quality;
    }

    public String getRuler() {
        return this.ruler;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setRuler(String ruler) {
        this.ruler = ruler;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
