/*
 * Row holding a single button that calls back when tapped.
 */
package com.welnotro.jobswipe.ui.shortlist

import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemShortlistApplyAllBinding

class ShortlistedApplyAllViewHolder(val binding: ItemShortlistApplyAllBinding) :
  RecyclerView.ViewHolder(binding.root) {

    fun update(onClicked: () -> Unit) {
      // Setting the listener again replaces the old one, so only the latest callback fires.
      binding.button.setOnClickListener {
        onClicked()
      }
    }

  }
