/*
 * Binds a list of languages into its card in the CV builder. When the list has entries, update
 * rebuilds one row per language inside languagesLayout, shows the edit button and hides the add
 * prompt. When the list is null or empty, it shows only the add prompt. Taps are not handled here;
 * they are forwarded to the shared section listener, tagged with the Languages section, as edit or
 * add requests. update can run many times on the same holder because it clears old rows before
 * adding new ones.
 */
package com.mirorex.jobswipe.ui.cvbuilder.viewholder

import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection
import com.mirorex.jobswipe.ui.cvbuilder.model.Language
import com.mirorex.jobswipe.ui.cvbuilder.model.sortByProficiency

class LanguagesSectionViewHolder(itemView: View, private val sectionListener: CVBuilderAdapter.CVBuilderSectionListener): AddSectionViewHolder(itemView) {
    private val section = CVBuilderSection.Languages
    private val languagesLayout: LinearLayoutCompat = itemView.findViewById(R.id.languagesLayout)
    private val sectionEditButton: MaterialButton = itemView.findViewById(R.id.sectionEditButton)

    init {
        addSectionRequiredLabelTextView.visibility = View.GONE
        // The edit button starts INVISIBLE rather than GONE, so it keeps its space in the layout,
        // and update makes it VISIBLE only when there are languages.
        sectionEditButton.visibility = View.INVISIBLE
        sectionEditButton.setOnClickListener { view ->
            if (view.visibility == View.VISIBLE)
                sectionListener.onSectionEditPressed(section)
        }
        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
    }

    fun update(languages: ArrayList<Language>?) {
        if (languages != null && languages.isNotEmpty()) {
            // Old rows are removed first so a rebound or recycled holder does not show duplicates;
            // the else branch leaves old rows in place but hides them with the layout.
            languagesLayout.removeAllViews()
            languagesLayout.invalidate()
            // Rows follow the order sortByProficiency returns, so each row's index is its place in
            // that order, not in the caller's list; tapping any row asks for the same section edit
            // as the button.
            languages.sortByProficiency(itemView.context).forEachIndexed { index, language ->
                val itemView = CVBuilderHelper.createLanguageItemView(language, index, false, languagesLayout, itemView.context) {
                    sectionListener.onSectionEditPressed(section)
                }
                languagesLayout.addView(itemView)
            }
            sectionEditButton.visibility = View.VISIBLE
            addSectionLayout.visibility = View.GONE
            languagesLayout.visibility = View.VISIBLE
        } else {
            sectionEditButton.visibility = View.INVISIBLE
            addSectionLayout.visibility = View.VISIBLE
            languagesLayout.visibility = View.GONE
        }
    }
}
