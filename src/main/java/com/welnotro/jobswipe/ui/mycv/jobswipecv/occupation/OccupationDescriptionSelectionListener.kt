/*
 * Callback for a description row being toggled, identified by its position among the descriptions.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.occupation

interface OccupationDescriptionSelectionListener {
    fun onDescriptionPressed(index: Int, selected: Boolean)
}
