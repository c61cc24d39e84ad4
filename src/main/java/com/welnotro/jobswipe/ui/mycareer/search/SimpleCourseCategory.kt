/*
 * Parcelable category entry shown as a SimpleItem; the view model sends its nullable categoryId to
 * searchCourses.
 */
package com.welnotro.jobswipe.ui.mycareer.search

import android.os.Parcelable

import com.welnotro.jobswipe.util.simplelist.SimpleItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleCourseCategory(
    val categoryId: Int?,
    override val title: String
) : Parcelable, SimpleItem
