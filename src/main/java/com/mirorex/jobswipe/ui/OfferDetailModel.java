/*
 * Gson model of a server reply whose result object describes one offer: its id, texts, link text,
 * tracking URL, banner URL and active flag.
 */
package com.mirorex.jobswipe.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirorex.jobswipe.model.ServerModel;

public class OfferDetailModel extends ServerModel {
    @SerializedName("result")
    @Expose
    public Result result;

    /**
     * Each field is bound by its JSON key; keys absent from the reply leave strings null and
     * active false.
     */
    public static class Result {
        @SerializedName("offerId")
        @Expose
        public String offerId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("shortDescription")
        @Expose
        public String shortDescription;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("linkText")
        @Expose
        public String linkText;
        @SerializedName("trackingUrl")
        @Expose
        public String trackingUrl;
        @SerializedName("bannerUrl")
        @Expose
        public String bannerUrl;
        @SerializedName("active")
        @Expose
        public boolean active;
    }
}
