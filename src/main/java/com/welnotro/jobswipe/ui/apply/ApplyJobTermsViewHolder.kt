/*
 * Renders one buyer's terms agreement sentence, with the terms and privacy substrings turned into
 * coloured, clickable links. update builds the text through formatTermsText and routes every link
 * click through linkClicked to openWebLink.
 */
package com.welnotro.jobswipe.ui.apply

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemApplyJobTermsBinding
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.stylizeLinkInText

class ApplyJobTermsViewHolder(
  val binding: ItemApplyJobTermsBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun update(terms: ApplyViewModel.TermsLinks) {
    binding.run {
      buyerTermsTextView.text = formatTermsText(
          terms.buyerName,
          terms.buyerTermsLink,
          terms.buyerPrivacyPolicyLink,
          linkClicked = { (root.context ?: return@formatTermsText).openWebLink(it) })
      // Without LinkMovementMethod the clickable spans would be drawn but would not react to taps.
      buyerTermsTextView.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  @SuppressLint("StringFormatMatches")
  private fun formatTermsText(
    buyerName: String?,
    termsLink: String?,
    privacyLink: String?,
    linkClicked: (String) -> Unit
  ): SpannableString {
    val resources = binding.root.resources
    val fullText = resources.getString(R.string.text_complete_application_agree_terms, buyerName)
    val termsText = resources.getString(R.string.substring_complete_application_link_terms)
    val privacyText = resources.getString(R.string.substring_complete_application_link_privacy)
    val color = ContextCompat.getColor(binding.root.context, R.color.colorAccent)
    // The text is a var because the terms styling replaces it before the privacy styling runs.
    var text = SpannableString(fullText)
    // Only the links that are present are highlighted and made clickable
    termsLink?.let {
      // The privacy span is applied on top of this result, so both links end up in the same
      // SpannableString.
      text = text.stylizeLinkInText(termsText, color, false) { linkClicked(it) }
    }
    // With no privacy link, the text styled so far is returned. For example, with only a terms
    // link, only the terms substring is coloured and clickable; with neither link, the plain
    // sentence is returned.
    return privacyLink?.let {
      text.stylizeLinkInText(privacyText, color, false) { linkClicked(it) }
    } ?: text
  }
}
