/*
 * Read-only holder for one daily prediction row; the constructor sets all four strings and there
 * are no setters.
 */
package com.alvorio.dailyhoroscope.model;

/**
 * One row of userDailyHoroscope: a user's prediction text for one date and category.
 */
public class DailyPredictionModel {
    String userId;
    String date;
    String category;
    String predictionData;

    /**
     * Arguments go in the order user, date, category, text. All are Strings, so a swapped pair
     * compiles unnoticed.
     */
    public DailyPredictionModel(String userId, String date, String category, String predictionData) {
        this.userId = userId;
        this.date = date;
        this.category = category;
        this.predictionData = predictionData;
    }

    public String getUserId() {
        return userId;
    }

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getPredictionData() {
        return predictionData;
    }
}
