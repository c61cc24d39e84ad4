/*
 * Holds one education entry read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the same order:
 * four strings, then the year as a presence flag followed by its value.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Education(
        @SerializedName("educationLevel") @Expose var educationLevel: String,
        @SerializedName("subject") @Expose var subject: String?,
        @SerializedName("establishment") @Expose var establishment: String,
        @SerializedName("grade") @Expose var grade: String?,
        @SerializedName("yearCompleted") @Expose var yearCompleted: Int?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(educationLevel)
        dest.writeString(subject)
        dest.writeString(establishment)
        dest.writeString(grade)
        // Presence flag first, then the value when present
        val year = yearCompleted
        // For example, 2019 is written as 1 then 2019, while null is written as just 0, so the
        // reader takes one int and stops.
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel): Education {
            // Reads follow writeToParcel's order; the !! calls throw if educationLevel or
            // establishment come back null, and the year flag is read before the year.
            return Education(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Education?> {
            return arrayOfNulls(size)
        }
    }

}
