/*
 * Shows titled items as RecyclerView rows. Each row is inflated from the item layout and shows the
 * item's title. Tapping a row passes that item to the selection callback. Deciding which rows
 * changed is left to the diff callback given to the constructor.
 */
package com.welnotro.jobswipe.util.simplelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.SimpleListItemBinding

class SimpleListAdapter<T : SimpleItem>(
    diffCallback: DiffUtil.ItemCallback<T>,
    var itemSelected: (item: T) -> Unit
): ListAdapter<T, SimpleListAdapter.SearchListViewHolder>(diffCallback) {

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SearchListViewHolder {
        val binding = SimpleListItemBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return SearchListViewHolder(binding)
    }

    override
    fun onBindViewHolder(holder: SearchListViewHolder, position: Int) {
        val item = getItem(position)
        holder.update(item.title)
        // The listener is set again on every bind, so a recycled row reports the item it now shows
        // rather than the one it held before.
        holder.binding.root.setOnClickListener {
            itemSelected(item)
        }
    }

    class SearchListViewHolder(val binding: SimpleListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(item: String) {
            binding.itemText.text = item
        }

    }
}
