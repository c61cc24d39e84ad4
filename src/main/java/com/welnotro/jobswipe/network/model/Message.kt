/*
 * Gson-mapped model of one user message: title, description, creation time, read flag and an
 * optional in-app or URL action with its title and id.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable, so callers must handle any key missing from the JSON.
 */
data class Message(
    @SerializedName("description")
    val description: String?,
    @SerializedName("appAction")
    val appAction: String?,
    @SerializedName("urlAction")
    val urlAction: String?,
    @SerializedName("actionTitle")
    val actionTitle: String?,
    @SerializedName("actionId")
    val actionId: String?,
    @SerializedName("userMessageId")
    val userMessageId: String?,
    @SerializedName("createdOn")
    val createdOn: Date?,
    @SerializedName("messageRead")
    val messageRead: Boolean?,
    @SerializedName("title")
    val title: String?)
