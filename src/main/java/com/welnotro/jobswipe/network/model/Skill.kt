/*
 * Wraps a single skill title so that Gson can read and write it under the JSON key "title" and
 * Android can pass it between components in a Parcel.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Skill(
    @Expose
    @SerializedName("title")
    var title: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only title is written, so createFromParcel reads exactly one string back. Any added
        // field must be written and read in the same order.
        parcel.writeString(this.title)
    }

    companion object CREATOR : Parcelable.Creator<Skill> {
        override fun createFromParcel(parcel: Parcel): Skill {
            // The !! throws if the parcel returns a null string at this position.
            return Skill(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Skill?> {
            return arrayOfNulls(size)
        }
    }
}
