/*
 * Holds a header row that binds no data and handles no taps.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class OccupationDescriptionHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
}
