/*
 * Binds the languages section of the CV list. When languages exist, it shows them as read-only
 * rows with an edit button; otherwise it shows the add-section row. It never changes the data
 * itself: adds and edits are reported to the section listener, tagged with the Languages section.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.languages

import android.view.View
import com.welnotro.jobswipe.databinding.ItemMycvLanguagesSectionBinding
import com.welnotro.jobswipe.network.model.Language
import com.welnotro.jobswipe.network.model.sortByProficiency
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAdapter
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVAddSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVSection
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper

class LanguagesSectionViewHolder(
    binding: ItemMycvLanguagesSectionBinding,
    private val jobSwipeCVViewHelper: JobSwipeCVViewHelper,
    private val sectionListener: JobSwipeCVAdapter.MyCVSectionActionListener
) : JobSwipeCVAddSectionViewHolder(binding.addSectionLayout, binding.root) {

    private val section = JobSwipeCVSection.Languages
    private val languagesLayout = binding.languagesLayout
    private val sectionEditButton = binding.sectionEditButton

    init {
        // This section never shows the required label.
        addSectionRequiredLabelTextView.visibility = View.GONE
        // The button starts invisible and stays that way until update has languages to show.
        sectionEditButton.visibility = View.INVISIBLE
        sectionEditButton.setOnClickListener {
            // A click on the button counts only while it is visible, so it does nothing while the
            // section is empty.
            if (it.visibility == View.VISIBLE) {
                sectionListener.onSectionEditPressed(section)
            }
        }
        addSectionLayout.setOnClickListener {
            sectionListener.onSectionAddPressed(section)
        }
    }

    /** Update Views **/

    fun update(languages: ArrayList<Language>?) {
        if (languages != null && languages.isNotEmpty()) {
            // Old rows are cleared first so that rebinding a recycled holder does not stack rows.
            languagesLayout.removeAllViews()
            languagesLayout.invalidate()
            val sortedLanguages = languages.sortByProficiency(itemView.context)
            // Rows are built without controls, and a tap on any row opens the section editor, just
            // like the edit button.
            sortedLanguages.forEachIndexed { index, language ->
                val languageItemView = jobSwipeCVViewHelper.createLanguageItemView(
                    language = language,
                    position = index,
                    showControls = false,
                    parent = languagesLayout,
                    context = itemView.context,
                    onClickListener = {
                        sectionListener.onSectionEditPressed(section)
                    }
                )
                languagesLayout.addView(languageItemView)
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
