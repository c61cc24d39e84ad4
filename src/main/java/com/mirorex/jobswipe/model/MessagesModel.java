/*
 * Gson model for the inbox list. It holds the message summaries plus the unread and total counts,
 * all under "result" in the server's ServerModel wrapper.
 */
package com.mirorex.jobswipe.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's inbox (v1/users/{token}/messages).
 */
public class MessagesModel extends ServerModel {
    @Expose
    @SerializedName("result")
    public Result result;

    public static class Result {
        @Expose
        @SerializedName("messageSummaries")
        public List<MessageSummary> messageSummaries;
        /**
         * Boxed Integer and Boolean fields stay null when their key is absent, so unboxing them
         * without a check would throw.
         */
        @Expose
        @SerializedName("unreadCount")
        public Integer unreadCount;
        @Expose
        @SerializedName("totalCount")
        public Integer totalCount;
    }

    public static class MessageSummary {
        @Expose
        @SerializedName("userMessageId")
        public String userMessageId;
        @Expose
        @SerializedName("createdOn")
        public String createdOn;
        @Expose
        @SerializedName("messageRead")
        public Boolean messageRead;
        @Expose
        @SerializedName("title")
        public String title;
    }
}
