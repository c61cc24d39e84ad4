/*
 * Immutable snapshot of the search header's state, which MyCareerSearchHeaderViewHolder.update
 * copies into its views.
 */
package com.welnotro.jobswipe.ui.mycareer.search

data class MyCareerSearchHeaderConfig(
    val searchTerm: String?,
    val searchType: MyCareerSearchViewModel.CourseSearchType,
    val categoryName: String,
    val subcategoryName: String,
    val subcategorySelectionEnabled: Boolean
)
