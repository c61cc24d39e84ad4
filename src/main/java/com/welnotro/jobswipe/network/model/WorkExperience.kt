/*
 * Models one work history entry that Gson fills from JSON and that Android can pass between
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: start date, end date, job title, occupation id, company name, description.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class WorkExperience(
        @Expose
        @SerializedName("startDate")
        var startDate: Date?,

        @Expose
        @SerializedName("endDate")
        var endDate: Date?,

        @Expose
        @SerializedName("jobTitle")
        var jobTitle: String?,

        @Expose
        @SerializedName("occupationId")
        var occupationId: Int?,

        @Expose
        @SerializedName("companyName")
        var companyName: String?,

        @Expose
        @SerializedName("description")
        var description: String?

): Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(jobTitle)
        // Presence flag first, then the value when present
        val occupationId = occupationId
        // The local copy lets the null check and the write use one value of the mutable property,
        // so null writes 0, while 42 writes 1 then 42.
        if (occupationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occupationId)
        }
        parcel.writeString(companyName)
        parcel.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkExperience> = object : Parcelable.Creator<WorkExperience> {

            override fun createFromParcel(parcel: Parcel): WorkExperience {
                // Reads in write order; a 0 flag gives a null occupation id without reading a
                // second int.
                return WorkExperience(
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
            }

            // Slots start as null until the platform fills them.
            override fun newArray(size: Int): Array<WorkExperience?> {
                return arrayOfNulls(size)
            }
        }
    }
}
