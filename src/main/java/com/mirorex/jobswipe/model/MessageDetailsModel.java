/*
 * Gson model for the answer that holds one inbox message. The message sits under "result" inside
 * the server's ServerModel wrapper, and each field is filled from the JSON key of the same name.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One inbox message (v1/users/{token}/messages/{userMessageId}).
 */
public class MessageDetailsModel extends ServerModel {
    @Expose
    @SerializedName("result")
    public Result result;

    /**
     * Null when the answer carries no "result" key, so callers check it before reading the
     * message.
     */
    public Result getResult() {
        return result;
    }

    /**
     * All values stay as the strings the server sends; createdOn, for one, is not parsed into a
     * date here. Any key missing from the JSON leaves its field null, and each getter then returns
     * null. userMessageId has no getter and is read from the field.
     */
    public static class Result {
        @Expose
        @SerializedName("userMessageId")
        public String userMessageId;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("createdOn")
        public String createdOn;
        @Expose
        @SerializedName("appAction")
        public String appAction;
        @Expose
        @SerializedName("urlAction")
        public String urlAction;
        @Expose
        @SerializedName("actionId")
        public String actionId;
        @Expose
        @SerializedName("actionTitle")
        public String actionTitle;

        public String getTitle() { return title; }

        public String getDescription() { return description; }

        public String getCreatedOn() { return createdOn; }

        public String getAppAction() { return appAction; }

        public String getUrlAction() { return urlAction; }

        public String getActionId() { return actionId; }

        public String getActionTitle() { return actionTitle; }
    }
}
