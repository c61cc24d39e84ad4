/*
 * Describes a city that Gson reads from JSON and that passes between Android components as a
 * Parcelable, with name serving as its list title. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order. Each nullable number is written as a flag, followed by its
 * value only when the value is present.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.welnotro.jobswipe.util.simplelist.SimpleItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class City(
	@Expose
	@SerializedName("name")
	var name: String = "",
	@Expose
	@SerializedName("nameWithState")
	var nameWithState: String? = null,
	@Expose
	@SerializedName("country")
	var country: String = "",
	@Expose
	@SerializedName("latitude")
	var latitude: Double? = null,
	@Expose
	@SerializedName("longitude")
	var longitude: Double? = null,
	@Expose
	@SerializedName("population")
	var population: Int? = null,
): Parcelable, SimpleItem {
	override fun describeContents(): Int = 0
	override val title: String get() = name

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(name)
			writeString(nameWithState)
			writeString(country)
			// For example, latitude 51.5 writes 1 and then 51.5, while null writes only 0. The
			// reader checks that flag before it reads a double.
			latitude?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
			longitude?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
			population?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
		}
	}

	class Creator : Parcelable.Creator<City> {
		/**
		 * The !! on name and country throws if the parcel holds null there. The writer stores both
		 * fields from non-null properties.
		 */
		override fun createFromParcel(parcel: Parcel) = City(
			name = parcel.readString()!!,
			nameWithState = parcel.readString(),
			country = parcel.readString()!!,
			latitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
			longitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
			population = if (parcel.readInt() != 0) parcel.readInt() else null
		)
		override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<City> = Creator()
	}
}
