/*
 * Holds a user's CV data as read by Gson: free-text about section, address parts, and lists of
 * work experience, education, languages and skills. address() merges the address parts into one
 * display string. The deepCopyOf methods return independent lists of copied items for editing.
 */
package com.mirorex.jobswipe.ui.cvbuilder.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("aboutMe")
    @Expose
    var aboutMe: String? = null,

    @SerializedName("addressLine1")
    @Expose
    var addressLine1: String? = null,

    @SerializedName("addressLine2")
    @Expose
    var addressLine2: String? = null,

    @SerializedName("addressLine3")
    @Expose
    var addressLine3: String? = null,

    @SerializedName("addressPostcode")
    @Expose
    var addressPostcode: String? = null,

    @SerializedName("addressCountry")
    @Expose
    var addressCountry: String? = null,

    @SerializedName("workExperience")
    @Expose
    var workExperience: ArrayList<WorkExperience> = arrayListOf(),

    @SerializedName("education")
    @Expose
    var education: ArrayList<Education> = arrayListOf(),

    @SerializedName("languages")
    @Expose
    var languages: ArrayList<Language> = arrayListOf(),

    @SerializedName("skills")
    @Expose
    var skills: ArrayList<Skill> = arrayListOf(),

    @SerializedName("hasRequiredDataToGenerateCV")
    @Expose
    var hasRequiredDataToGenerateCV: Boolean? = null
) {

    /**
     * Skips null or blank parts and joins the rest with a comma. Example: parts "A", " ", null,
     * "P", "C" give "A, P, C". All blank or null gives an empty string.
     */
    fun address(): String {
        return listOf(
            addressLine1, addressLine2, addressLine3, addressPostcode, addressCountry
        ).filter { !it.isNullOrBlank() }.joinToString(", ")
    }

    /**
     * Builds a new list from each item's copy(), so adding, removing or reordering items in the
     * result leaves workExperience unchanged.
     */
    fun deepCopyOfWorkExperience(): ArrayList<WorkExperience> {
        return ArrayList(workExperience.map { it.copy() })
    }

    fun deepCopyOfEducation(): ArrayList<Education> {
        return ArrayList(education.map { it.copy() })
    }

    fun deepCopyOfLanguages(): ArrayList<Language> {
        return ArrayList(languages.map { it.copy() })
    }
    /**
     * Skill.copy() is a data-class copy of its single title field.
     */
    fun deepCopyOfSkills(): ArrayList<Skill> {
        return ArrayList(skills.map { it.copy() })
    }
}
