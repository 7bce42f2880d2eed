/*
 * Gson model for a compatibility reply holding an html string and a reqid, both plain strings
 * filled by deserialization or through the setters.
 */
package com.alvorio.dailyhoroscope.view.compatibility;

import com.google.gson.annotations.SerializedName;

public class CompatibilityResponseModel {

    @SerializedName("html")
    private String html;

    @SerializedName("reqid")
    private String reqid;

    public String getHtml() {
        return this.html;
    }

    public String getReqid() {
        return this.reqid;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }
}
