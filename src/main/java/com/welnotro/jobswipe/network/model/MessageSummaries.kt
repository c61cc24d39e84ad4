/*
 * Gson-mapped page of message summaries with nullable unread and total counts from the server.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The list type is non-null, but the counts may be absent.
 */
data class MessageSummaries(
    @SerializedName("messageSummaries")
    val messageSummaries: ArrayList<MessageSummary>,
    @SerializedName("unreadCount")
    val unreadCount: Int?,
    @SerializedName("totalCount")
    val totalCount: Int?)
