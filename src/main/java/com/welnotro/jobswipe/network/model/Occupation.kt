/*
 * Occupation title data read from JSON and made Parcelable. writeToParcel writes the fields in a
 * fixed order, and the nested Creator reads them back in that same order. CREATOR is the static
 * field Android looks up to rebuild instances. title overrides a SimpleItem member.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.welnotro.jobswipe.util.simplelist.SimpleItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Represents a localized Occupation title.
 */
data class Occupation(
        @Expose @SerializedName("occupationId") var occupationId: Int,
        @Expose @SerializedName("jobCategoryId") var jobCategoryId: Int,
        @Expose @SerializedName("title") override var title: String,
        @Expose @SerializedName("keywords") var keywords: String,
        @Expose @SerializedName("languageCode") var languageCode: String,
        @Expose @SerializedName("descriptions") var descriptions: ArrayList<String>? = ArrayList()
) : Parcelable, SimpleItem {

    /**
     * A Parcel carries no keys, so this order must match createFromParcel exactly; any reordering
     * misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(occupationId)
        dest.writeInt(jobCategoryId)
        dest.writeString(title)
        dest.writeString(keywords)
        dest.writeString(languageCode)
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // descriptions can be null after a round trip.
        dest.writeStringList(descriptions)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Occupation> {
        /**
         * The !! checks fail only if a null string was written, which the non-null properties rule
         * out.
         */
        override fun createFromParcel(source: Parcel) = Occupation(
                occupationId = source.readInt(),
                jobCategoryId = source.readInt(),
                title = source.readString()!!,
                keywords = source.readString()!!,
                languageCode = source.readString()!!,
                descriptions = source.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<Occupation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Occupation> = Creator()
    }
}
