/*
 * Packs three post-registration CV choices into a Parcel so they can pass between Android
 * components. The Parcel constructor must read values in the same order writeToParcel writes them,
 * and booleans travel as 1 or 0.
 */
package com.welnotro.jobswipe.ui.postregister

import android.os.Parcel
import android.os.Parcelable

data class CVRegistrationPayload(
    val allowAgentContacts: Boolean,
    val salaryRange: String,
    val diversityCandidate: Boolean
) : Parcelable {
    /**
     * The !! holds for parcels written by writeToParcel, because salaryRange is non-null and is
     * always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (allowAgentContacts) 1 else 0)
            writeString(salaryRange)
            writeInt(if (diversityCandidate) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CVRegistrationPayload> {
        override fun createFromParcel(parcel: Parcel): CVRegistrationPayload {
            return CVRegistrationPayload(parcel)
        }

        override fun newArray(size: Int): Array<CVRegistrationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
