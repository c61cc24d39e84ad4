/*
 * Gson-mapped short form of a message; messageRead is the only var, so a summary can be marked
 * read in place.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MessageSummary(
    @SerializedName("userMessageId")
    val userMessageId: String?,
    @SerializedName("createdOn")
    val createdOn: Date?,
    @SerializedName("messageRead")
    var messageRead: Boolean?,
    @SerializedName("title")
    val title: String?
)
