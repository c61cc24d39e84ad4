/*
 * Lists message summaries in a RecyclerView, showing each title, a short date and time, and a
 * background that tints unread messages with a faint accent colour. Each view holder keeps the
 * summary it last bound. Tapping the row notifies the listener, marks that summary read in place
 * and redraws the row, so the tint clears at once.
 */
package com.welnotro.jobswipe.ui.profile.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemMessageSummaryBinding
import com.welnotro.jobswipe.network.model.MessageSummary
import java.text.DateFormat
import kotlin.math.roundToInt

class MessagesAdapter(var messages: List<MessageSummary>, private val listener: MessagesListener) : RecyclerView.Adapter<MessagesAdapter.MessageSummaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageSummaryViewHolder {
        val binding = ItemMessageSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MessageSummaryViewHolder(binding, parent.context, listener)
    }

    override fun onBindViewHolder(holder: MessageSummaryViewHolder, position: Int) {
        val message = messages[position]
        holder.update(message)
    }

    override fun getItemCount() = messages.size

    class MessageSummaryViewHolder(binding: ItemMessageSummaryBinding, val context: Context, listener: MessagesListener): RecyclerView.ViewHolder(binding.root) {
        /**
         * This is null until the first bind, and the click handler does nothing while it is null.
         */
        private var messageSummary: MessageSummary? = null
        /**
         * Each holder creates its own formatter using the default locale's short date and time
         * styles.
         */
        private val dateFormatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

        private val contentContainerView: View = binding.contentContainerLayout
        private val titleTextView = binding.messageTitleText
        private val dateTextView = binding.messageDateText
        
        init {

            contentContainerView.setOnClickListener {
                messageSummary?.let {
                    listener.onMessagePressed(it)
                    // This changes the same MessageSummary object held in the messages list, so
                    // the row stays marked read when it is rebound later.
                    it.messageRead = true
                    update(it)
                }
            }
        }

        fun update(message: MessageSummary) {
            messageSummary = message

            titleTextView.text = message.title
            // A null createdOn leaves the date text empty.
            dateTextView.text = message.createdOn?.let { dateFormatter.format(it) }

            // Unread messages get a faint accent tint (about 10% alpha)
            val backgroundColor = if (message.messageRead == false) {
                // 25.5 rounds to 26, giving an alpha of 26 out of 255. Because the test is ==
                // false, a null messageRead gets the white background, the same as a read message.
                ColorUtils.setAlphaComponent(context.getColor(R.color.colorAccent), (25.5).roundToInt())
            } else {
                context.getColor(R.color.white)
            }

            contentContainerView.setBackgroundColor(backgroundColor)
        }
    }

    interface MessagesListener {
        fun onMessagePressed(message: MessageSummary)
    }
}
