/*
 * Provides sort helpers for CV sections, and each one sorts its receiver list in place and returns
 * that list for chaining. Language order comes from a string-array resource, and education order
 * comes from the configured attainment levels; an index helper turns indexOfFirst's -1 into null.
 */
@file:JvmName("CVModelKt")

package com.mirorex.jobswipe.ui.cvbuilder.model

import android.content.Context
import com.welnotro.jobswipe.R
import com.mirorex.jobswipe.model.ConfigModel

fun ArrayList<Language>.sortByProficiency(context: Context) : ArrayList<Language> {
    val languageProficiencies = context.resources.getStringArray(R.array.Language_Proficiency_Options)
    // A language's rank is the position of its level in the resource array, so earlier options
    // sort first. An unmatched or null level ranks Int.MAX_VALUE and sorts last, and ties are
    // ordered by title, ignoring case.
    this.sortWith(Comparator { language1: Language, language2: Language ->
        val proficiency1Index = languageProficiencies.indexOfFirstOrNull { language1.level.equals(it) } ?: Int.MAX_VALUE
        val proficiency2Index = languageProficiencies.indexOfFirstOrNull { language2.level.equals(it) } ?: Int.MAX_VALUE

        if (proficiency1Index == proficiency2Index)
            language1.title.compareTo(language2.title, ignoreCase = true)
        else
            proficiency1Index.compareTo(proficiency2Index)
    })

    return this
}

fun ArrayList<WorkExperience>.sortByDate() : ArrayList<WorkExperience> {
    // Sorts newest end date first; with equal non-null end dates, newest start date first. A null
    // end date counts as the newest (a current job), and a null start date counts as 0.
    this.sortWith(Comparator { workExperience1: WorkExperience?, workExperience2: WorkExperience? ->
        // Compare by end date, falling back to start date when both end dates match
        if(workExperience1?.endDate != null && workExperience1.endDate == workExperience2?.endDate)
            return@Comparator (workExperience2?.startDate?.time ?: 0L).compareTo(workExperience1.startDate?.time ?: 0L)
        else
            return@Comparator (workExperience2?.endDate?.time ?: Long.MAX_VALUE).compareTo(workExperience1?.endDate?.time ?: Long.MAX_VALUE)
    })

    return this
}


fun ArrayList<Education>.sortByEducationLevel(educationLevels: ArrayList<ConfigModel.Result.EducationLevel>) : ArrayList<Education> {
    this.sortWith(Comparator { education1: Education, education2: Education ->
        val level1Index = educationLevels.filter { it.title == education1.educationLevel }.firstOrNull()?.attainmentLevel ?: Int.MAX_VALUE
        val level2Index = educationLevels.filter { it.title == education2.educationLevel }.firstOrNull()?.attainmentLevel ?: Int.MAX_VALUE

        if (level1Index == level2Index)
            if(education1.yearCompleted ?: 0 == education2.yearCompleted ?: 0)
                (education1.subject ?: "").compareTo(education2.subject ?: "", ignoreCase = true)
            else
                (education2.yearCompleted ?: 0).compareTo(education1.yearCompleted ?: 0) // HIGH TO LOW
        else
            level1Index.compareTo(level2Index)
    })

    return this
}

/**
 * Returns null instead of -1 when no element matches, so callers can supply their own fallback
 * with ?:, as the language sort does with Int.MAX_VALUE.
 */
inline fun <T> Array<out T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val index = this.indexOfFirst(predicate)
    return if (index != -1) index else null
}
