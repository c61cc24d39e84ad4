/*
 * Holds CV data mapped by Gson from the JSON keys in @SerializedName. The text fields may be null,
 * and the four list sections start empty. address() builds one display string from the address
 * parts, and the deepCopyOf methods return fresh lists for editing.
 */
package com.welnotro.jobswipe.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CVResult(

	@Expose
	@SerializedName("aboutMe")
	var aboutMe: String? = null,
	@Expose
	@SerializedName("addressLine1")
	var addressLine1: String? = null,
	@Expose
	@SerializedName("addressLine2")
	var addressLine2: String? = null,
	@Expose
	@SerializedName("addressLine3")
	var addressLine3: String? = null,
	@Expose
	@SerializedName("addressPostcode")
	var addressPostcode: String? = null,
	@Expose
	@SerializedName("addressCountry")
	var addressCountry: String? = null,
	@Expose
	@SerializedName("workExperience")
	var workExperience: ArrayList<WorkExperience> = ArrayList(),
	@Expose
	@SerializedName("education")
	var education: ArrayList<Education> = ArrayList(),
	@Expose
	@SerializedName("languages")
	var languages: ArrayList<Language> = ArrayList(),
	@Expose
	@SerializedName("skills")
	var skills: ArrayList<Skill> = ArrayList(),
	@Expose
	@SerializedName("hasRequiredDataToGenerateCV")
	var hasRequiredDataToGenerateCV: Boolean? = null
) {
	/**
	 * Drops null, empty and whitespace-only parts. For example, "1 High St", null, null, "AB1", "
	 * " gives "1 High St, AB1", and all blank parts give "".
	 */
	fun address(): String =
		listOf(addressLine1, addressLine2, addressLine3, addressPostcode, addressCountry)
			.filter { !it.isNullOrBlank() }
			.joinToString(", ")

	/**
	 * Builds a new list from each entry's copy(), so adding or removing items leaves
	 * workExperience unchanged.
	 */
	fun deepCopyOfWorkExperience(): ArrayList<WorkExperience> =
		ArrayList(workExperience.map { it.copy() })

	fun deepCopyOfEducation(): ArrayList<Education> =
		ArrayList(education.map { it.copy() })

	fun deepCopyOfLanguages(): ArrayList<Language> =
		ArrayList(languages.map { it.copy() })

	fun deepCopyOfSkills(): ArrayList<Skill> =
		ArrayList(skills.map { it.copy() })
}
