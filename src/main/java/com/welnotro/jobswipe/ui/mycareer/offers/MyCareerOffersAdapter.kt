/*
 * Shows a single header row followed by one row per offer, and forwards taps on an offer card to
 * the listener. getItemViewType returns enum ordinals, and onCreateViewHolder maps them back to
 * the enum to choose which binding to inflate. Position 0 is always the header, so the offer at
 * list index i appears at adapter position i + 1. Assigning a new list to offers does not notify
 * the RecyclerView by itself.
 */
package com.welnotro.jobswipe.ui.mycareer.offers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.databinding.ItemMyCareerOfferViewBinding
import com.welnotro.jobswipe.databinding.ItemMyCareerOffersHeaderBinding
import com.welnotro.jobswipe.network.model.Offer

class MyCareerOffersAdapter(
    var offers: List<Offer>,
    private val listener: MyCareerOffersActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        HEADER,
        OFFER
    }

    class HeaderViewHolder(binding:ItemMyCareerOffersHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    interface MyCareerOffersActionListener {
        fun onOfferPressed(offer: Offer)
    }

    class OfferViewHolder(val binding: ItemMyCareerOfferViewBinding, listener: MyCareerOffersActionListener) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click listener is attached once, when the holder is created. It reads the offer
            // field at tap time, so a recycled holder reports whichever offer it was last bound
            // to. Before the first update the field is null and taps are ignored.
            binding.offerCardLayout.setOnClickListener {
                offer?.let { offer ->
                    listener.onOfferPressed(offer)
                }
            }
        }

        private var offer: Offer? = null

        fun update(offer: Offer) {
            this.offer = offer
            binding.offerNameText.text = offer.title
            binding.offerDescriptionText.text = offer.shortDescription
            binding.offerActionText.text = offer.linkText
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType. For example, 1 maps back to OFFER.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> {
                val binding = ItemMyCareerOffersHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            ViewType.OFFER -> {
                val binding = ItemMyCareerOfferViewBinding.inflate(inflater, parent, false)
                OfferViewHolder(binding, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows have no data to bind, so only offer holders are updated.
        when (holder) {
            is OfferViewHolder -> {
                // Offers follow the header row, so shift the position by one.
                holder.update(offers[position - 1])
            }
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 offers, position 0 is the header and positions 1 to 3 show offers[0] to
        // offers[2].
        return if (position == 0) ViewType.HEADER.ordinal else ViewType.OFFER.ordinal
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list still displays one row.
        return offers.size + 1
    }
}
