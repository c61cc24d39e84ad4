/*
 * Callback an occupation description row uses to report that its selection was toggled.
 */
package com.mirorex.jobswipe.ui.cvbuilder.adapter

interface OccupationDescriptionSelectionListener {
    fun onDescriptionPressed(index: Int, selected: Boolean)
}
