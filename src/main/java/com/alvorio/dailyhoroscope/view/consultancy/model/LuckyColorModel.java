/*
 * An immutable holder that a lucky-colour view reads through getters. All seven values are fixed
 * at construction and never change.
 */
package com.alvorio.dailyhoroscope.view.consultancy.model;

/**
 * Up to three lucky colours: each colour's name, its background drawable id, and the lucky
 * direction as an angle in degrees. An unused third colour has the name "" and drawable 0.
 */
public class LuckyColorModel {
    private final String colorText1, colorText2, colorText3;
    /**
     * Resource ids paired one by one with the three names: color1 goes with colorText1, and so on.
     */
    private final int color1, color2, color3;
    /**
     * Stored exactly as passed; nothing here limits it to 0–360.
     */
    private final float direction;

    /**
     * Arguments come in name, name, name, id, id, id, direction order, so each name and id are
     * matched by position.
     */
    public LuckyColorModel(String colorText1, String colorText2, String colorText3, int color1, int color2, int color3, float direction) {
        this.colorText1 = colorText1;
        this.colorText2 = colorText2;
        this.colorText3 = colorText3;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.direction = direction;
    }

    public String getColorText1() {
        return colorText1;
    }

    public String getColorText2() {
        return colorText2;
    }

    public String getColorText3() {
        return colorText3;
    }

    public int getColor1() {
        return color1;
    }

    public int getColor2() {
        return color2;
    }

    public int getColor3() {
        return color3;
    }

    public float getDirection() {
        return direction;
    }
}
