/*
 * Wraps a company name read from the JSON name key; it parcels automatically and serves that name
 * as its SimpleItem title.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcelable
import com.welnotro.jobswipe.util.simplelist.SimpleItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Company(
    @SerializedName("name")
    val name: String
) : Parcelable, SimpleItem {
    override val title: String get() = name
}
