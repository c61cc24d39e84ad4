/*
 * Holds a language title and an optional level, read from JSON by Gson and passed between Android
 * components as a Parcelable; writeToParcel and CREATOR must keep the same field order.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Language(
  @SerializedName("title") @Expose var title: String,
  @SerializedName("level") @Expose var level: String?
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(level)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Language> {
    /**
     * Reads title then level, mirroring writeToParcel; the !! throws if title comes back null.
     */
    override fun createFromParcel(parcel: Parcel): Language {
      return Language(
        parcel.readString()!!,
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Language?> {
      return arrayOfNulls(size)
    }
  }

}
