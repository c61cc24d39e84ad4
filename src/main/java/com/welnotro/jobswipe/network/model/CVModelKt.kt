@file:JvmName("CVModelKt")

package com.welnotro.jobswipe.network.model

import android.content.Context
import com.welnotro.jobswipe.R

/**
 * Sorts in place and returns the same list. Unknown levels map to Int.MAX_VALUE, so they sort
 * last.
 */
fun ArrayList<Education>.sortByEducationLevel(educationLevels: ArrayList<ConfigModel.Result.EducationLevel>): ArrayList<Education> = this.apply {
    sortWith { education, t1 ->
        // Sort by education level
        val educationAttainmentLevel = educationLevels.firstOrNull {
            it.title == education.educationLevel
        }?.attainmentLevel ?: Int.MAX_VALUE

        val otherEducationAttainmentLevel = educationLevels.firstOrNull {
            it.title == t1.educationLevel
        }?.attainmentLevel ?: Int.MAX_VALUE

        // Ties on level fall back to year, newest first, with a missing year counted as 0
        // (oldest), then to subject ignoring case.
        if (educationAttainmentLevel == otherEducationAttainmentLevel) {
            //Sort by year completed
            val yearCompleted = education.yearCompleted ?: 0
            val otherYearCompleted = t1.yearCompleted ?: 0
            if (yearCompleted == otherYearCompleted) {
                //Sort by subject
                (education.subject ?: "").compareTo(other = t1.subject ?: "", ignoreCase = true)
            } else {
                //Most recent year first
                otherYearCompleted.compareTo(yearCompleted)
            }
        } else {
            educationAttainmentLevel.compareTo(otherEducationAttainmentLevel)
        }
    }
}

/**
 * Sorts in place, latest end date first; equal end dates then order by latest start date. A null
 * end date counts as the latest (a current job), and a null start date counts as 0 (oldest).
 */
fun ArrayList<WorkExperience>.sortByDate() : ArrayList<WorkExperience> = this.apply {
    sortWith { workExperience,t1 ->
        if (workExperience?.endDate?.equals(t1?.endDate) == true) {
            (t1.startDate?.time ?: 0L).compareTo(workExperience.startDate?.time ?: 0L)
        } else {
            // Sort list descending
            (t1.endDate?.time ?: Long.MAX_VALUE).compareTo(workExperience.endDate?.time ?: Long.MAX_VALUE)
        }
    }
}

fun ArrayList<Language>.sortByProficiency(context: Context) : ArrayList<Language> = this.apply {
    val languageLevels = context.resources.getStringArray(R.array.language_proficiency_options)

    sortWith { language, t1 ->
        val languageLevelIndex = languageLevels.indexOfFirstOrNull {
            language.level == it
        }

        val otherLanguageIndex = languageLevels.indexOfFirstOrNull {
            t1.level == it
        }

        // Both missing from the proficiency options gives null == null, so they are ordered by
        // title.
        if (languageLevelIndex == otherLanguageIndex) {
            language.title.compareTo(t1.title, ignoreCase = true)
        } else {
            (languageLevelIndex ?: Int.MAX_VALUE).compareTo(otherLanguageIndex ?: Int.MAX_VALUE)
        }
    }
}

/**
 * Maps indexOfFirst's -1 to null so callers can substitute their own default.
 */
inline fun <T> Array<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val index = indexOfFirst(predicate)
    return if (index != -1) index else null
}
