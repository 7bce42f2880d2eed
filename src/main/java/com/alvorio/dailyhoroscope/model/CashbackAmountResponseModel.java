/*
 * Gson-mapped cashback response holding an expiry date string, a status flag and a total. Each
 * field is filled from the JSON key named in its SerializedName and stays null when that key is
 * absent.
 */
package com.alvorio.dailyhoroscope.model;

import com.google.gson.annotations.SerializedName;

public class CashbackAmountResponseModel {

    @SerializedName("expire_date")
    private String expireDate;
    @SerializedName("status")
    private Boolean status;
    @SerializedName("total")
    private Double total;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

}
