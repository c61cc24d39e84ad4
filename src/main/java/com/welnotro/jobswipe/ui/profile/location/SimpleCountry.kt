/*
 * Pairs a configured country with a display title so that it can appear in a simple list and be
 * passed through a Parcel.
 */
package com.welnotro.jobswipe.ui.profile.location

import android.os.Parcel
import android.os.Parcelable
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.util.simplelist.SimpleItem

data class SimpleCountry(val country: ConfigModel.Result.Country, override val title: String): SimpleItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(country, flags)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleCountry> {

        /**
         * Fields are read in the same order that writeToParcel writes them, and the !! makes a
         * null country or title throw immediately.
         */
        override fun createFromParcel(parcel: Parcel) = SimpleCountry(
            parcel.readParcelable(SimpleCountry::class.java.classLoader)!!,
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SimpleCountry>(size)
    }

}
