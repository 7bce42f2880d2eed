/*
 * Gson model for a love-compatibility reply: the femalesign and malesign objects plus a Prediction
 * string, whose JSON key starts with a capital P.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import com.google.gson.annotations.SerializedName;

public class LoveCompatibilityResponseModel {

    @SerializedName("femalesign")
    private Femalesign femalesign;

    @SerializedName("malesign")
    private Malesign malesign;

    @SerializedName("Prediction")
    private String prediction;

    public Femalesign getFemalesign() {
        return this.femalesign;
    }

    public Malesign getMalesign() {
        return this.malesign;
    }

    /**
     * PopUpClass takes the prediction as a separate argument rather than calling this getter.
     */
    public String getPrediction() {
        return this.prediction;
    }

    public void setFemalesign(Femalesign femalesign) {
        this.femalesign = femalesign;
    }

    public void setMalesign(Malesign malesign) {
        this.malesign = malesign;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }
}
