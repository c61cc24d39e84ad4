/*
 * Shows previous locations in a RecyclerView, where each row displays the location's name and a
 * button that passes that location to the caller's callback. Because the list is a public var,
 * assigning a new list does not refresh the rows until the adapter is notified of the change.
 */
package com.welnotro.jobswipe.ui.profile.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemPreviousLocationBinding
import com.welnotro.jobswipe.network.model.PreviousLocation

class PreviousLocationsAdapter(var locations: List<PreviousLocation>,
                               private val onItemSelected: (PreviousLocation) -> Unit) : RecyclerView.Adapter<PreviousLocationViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PreviousLocationViewHolder {
        val binding = ItemPreviousLocationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return PreviousLocationViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: PreviousLocationViewHolder, position: Int) {
        val location = locations[position]

        viewHolder.binding.locationNameText.text = location.locationName

        // The listener captures this row's location, and binding a recycled holder replaces it, so
        // a click always reports the item currently shown.
        viewHolder.binding.useButton.setOnClickListener {
            onItemSelected(location)
        }
    }

    override fun getItemCount() = locations.size
}
