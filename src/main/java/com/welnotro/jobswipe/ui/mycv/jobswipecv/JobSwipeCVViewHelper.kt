/*
 * Builds the row views of a CV screen for education, language, skill and work-experience entries
 * from the network model objects. Each create method inflates a binding without attaching it,
 * stores the position as the root's tag, and switches between a clickable row and visible
 * edit/delete buttons. It then fills the text, through a public set…ViewContent method for
 * education, language and work experience, or inline for skills. Because the set methods take a
 * binding, a caller can refill an existing row. The caller must add the returned view to its
 * parent.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemMycvEducationItemViewBinding
import com.welnotro.jobswipe.databinding.ItemMycvLanguageItemViewBinding
import com.welnotro.jobswipe.databinding.ItemMycvSkillItemViewBinding
import com.welnotro.jobswipe.databinding.ItemMycvWorkExperienceDescriptionItemViewBinding
import com.welnotro.jobswipe.databinding.ItemMycvWorkExperienceItemViewBinding
import com.welnotro.jobswipe.network.model.Education
import com.welnotro.jobswipe.network.model.Language
import com.welnotro.jobswipe.network.model.Skill
import com.welnotro.jobswipe.network.model.WorkExperience

import java.text.SimpleDateFormat

@Suppress("MemberVisibilityCanBePrivate")
class JobSwipeCVViewHelper {

    /**
     * Returns an unattached education row; with showControls the same listener serves both
     * buttons, so a handler has to tell them apart by the view it receives.
     */
    fun createEducationItemView(
        education: Education,
        position: Int,
        showControls: Boolean,
        parent: ViewGroup?,
        context: Context?,
        onClickListener: View.OnClickListener? = null,
    ): View {
        // attachToRoot is false, so parent only supplies layout params and the root is returned
        // without being added.
        val binding = ItemMycvEducationItemViewBinding.inflate(LayoutInflater.from(context), parent, false)

        val root = binding.root
        val educationContainerLayout = binding.educationContainerLayout
        val educationEditButton = binding.educationEditButton
        val educationDeleteButton = binding.educationDeleteButton

        // Exactly one click target is active: the container when controls are hidden, otherwise
        // the two buttons, whose listeners are cleared when they are hidden.
        if (showControls) {
            educationEditButton.visibility = View.VISIBLE
            educationDeleteButton.visibility = View.VISIBLE
            educationContainerLayout.setOnClickListener(null)
            educationEditButton.setOnClickListener(onClickListener)
            educationDeleteButton.setOnClickListener(onClickListener)
        } else {
            educationEditButton.visibility = View.GONE
            educationDeleteButton.visibility = View.GONE
            educationContainerLayout.setOnClickListener(onClickListener)
            educationEditButton.setOnClickListener(null)
            educationDeleteButton.setOnClickListener(null)
        }
        // The tag holds the index passed in by the caller, not anything read from the education
        // object.
        root.tag = position

        setEducationViewContent(binding, education)

        return root
    }

    fun setEducationViewContent(binding: ItemMycvEducationItemViewBinding, education: Education) {
        val educationTitleTextView = binding.educationTitleTextView
        val educationSubjectTextView = binding.educationSubjectTextView
        val educationEstablishmentTextView = binding.educationEstablishmentTextView
        val title = education.educationLevel
        val grade = education.grade
        // educationLevel "BSc" with grade "2:1" gives "BSc • 2:1"; a null or empty grade shows
        // only "BSc".
        educationTitleTextView.text = grade?.takeIf { it.isNotEmpty() }?.let { "$title \u2022 ${education.grade}" } ?: title

        // Only a non-null empty subject hides the view; a null subject takes the else branch, sets
        // null text and stays visible.
        if (education.subject?.isEmpty() == true) {
            educationSubjectTextView.visibility = View.GONE
        } else {
            educationSubjectTextView.text = education.subject
            educationSubjectTextView.visibility = View.VISIBLE
        }

        val establishment = education.establishment
        // yearCompleted 2015 gives "Oxford, 2015"; a null, zero or negative year makes takeIf
        // yield null, so the elvis branch shows the establishment alone. The let block ends in an
        // assignment and returns Unit, so the elvis runs only for those years.
        education.yearCompleted?.takeIf { it > 0 }?.let { year ->
            educationEstablishmentTextView.text = "$establishment, $year"
        } ?: educationEstablishmentTextView.setText(establishment)
    }

    /**
     * Same pattern as education, but the whole root is the row click target and the listener is
     * required.
     */
    fun createLanguageItemView(
        language: Language,
        position: Int,
        showControls: Boolean,
        parent: ViewGroup?,
        context: Context?,
        onClickListener: View.OnClickListener
    ): View {
        val binding = ItemMycvLanguageItemViewBinding.inflate(LayoutInflater.from(context), parent, false)

        val root = binding.root
        root.tag = position

        val languageEditButton = binding.languageEditButton
        val languageDeleteButton = binding.languageDeleteButton

        if (showControls) {
            root.setOnClickListener(null)
            languageEditButton.setOnClickListener(onClickListener)
            languageDeleteButton.setOnClickListener(onClickListener)
            languageEditButton.visibility = View.VISIBLE
            languageDeleteButton.visibility = View.VISIBLE
        } else {
            root.setOnClickListener(onClickListener)
            languageEditButton.setOnClickListener(null)
            languageDeleteButton.setOnClickListener(null)
            languageEditButton.visibility = View.GONE
            languageDeleteButton.visibility = View.GONE
        }
        setLanguageViewContent(binding, language, context)

        return root
    }

    fun setLanguageViewContent(binding: ItemMycvLanguageItemViewBinding, language: Language, context: Context?) {
        // The string resource is formatted with title and level as its two arguments; a null
        // context leaves the text null.
        binding.languageTextView.text = context?.getString(R.string.format_language_item, language.title, language.level)
    }

    /**
     * Skills have no separate content setter: the title is written here, so refreshing a skill row
     * means rebuilding it.
     */
    fun createSkillsItemView(
        skill: Skill,
        position: Int,
        showControls: Boolean,
        parent: ViewGroup?,
        context: Context?,
        onClickListener: View.OnClickListener? = null,
    ): View {
        val binding = ItemMycvSkillItemViewBinding.inflate(LayoutInflater.from(context), parent, false)

        val root = binding.root
        root.tag = position

        val skillTextView = binding.skillTextView
        skillTextView.text = skill.title

        val skillEditButton = binding.skillEditButton
        val skillDeleteButton = binding.skillDeleteButton

        if (showControls) {
            root.setOnClickListener(null)
            skillEditButton.setOnClickListener(onClickListener)
            skillDeleteButton.setOnClickListener(onClickListener)
            skillEditButton.visibility = View.VISIBLE
            skillDeleteButton.visibility = View.VISIBLE
        } else {
            root.setOnClickListener(onClickListener)
            skillEditButton.setOnClickListener(null)
            skillDeleteButton.setOnClickListener(null)
            skillEditButton.visibility = View.GONE
            skillDeleteButton.visibility = View.GONE
        }
        return root
    }

    /**
     * Mirrors the education row: the container gets the click without controls, and the buttons
     * share the listener with them.
     */
    fun createWorkExperienceItemView(
        workExperience: WorkExperience,
        position: Int,
        showControls: Boolean,
        parent: ViewGroup?,
        context: Context?,
        onClickListener: View.OnClickListener,
    ): View {
        val binding = ItemMycvWorkExperienceItemViewBinding.inflate(LayoutInflater.from(context), parent, false)

        val root = binding.root
        val workExperienceContainerLayout = binding.workExperienceContainerLayout
        val workExperienceEditButton = binding.workExperienceEditButton
        val workExperienceDeleteButton = binding.workExperienceDeleteButton

        if (showControls) {
            workExperienceEditButton.visibility = View.VISIBLE
            workExperienceDeleteButton.visibility = View.VISIBLE
            workExperienceContainerLayout.setOnClickListener(null)
            workExperienceEditButton.setOnClickListener(onClickListener)
            workExperienceDeleteButton.setOnClickListener(onClickListener)
        } else {
            workExperienceEditButton.visibility = View.GONE
            workExperienceDeleteButton.visibility = View.GONE
            workExperienceContainerLayout.setOnClickListener(onClickListener)
            workExperienceEditButton.setOnClickListener(null)
            workExperienceDeleteButton.setOnClickListener(null)
        }
        root.tag = position

        setWorkExperienceViewContent(binding, workExperience)
        return root
    }

    fun setWorkExperienceViewContent(binding: ItemMycvWorkExperienceItemViewBinding, workExperience: WorkExperience) {
        val workExperienceCompanyTextView = binding.workExperienceCompanyTextView
        val workExperienceOccupationTextView = binding.workExperienceOccupationTextView
        val workExperienceDescriptionHolder = binding.workExperienceDescriptionHolder
        val workExperienceDatesTextView = binding.workExperienceDatesTextView

        workExperienceCompanyTextView.text = workExperience.companyName
        workExperienceOccupationTextView.text = workExperience.jobTitle
        // Description lines go into a holder layout as child views rather than into a single text
        // view.
        setWorkExperienceDescription(workExperienceDescriptionHolder, workExperience.description)

        // Start Mar 2019 and end Jun 2021 give "Mar 2019 - Jun 2021" in the device locale; a start
        // alone gives "Mar 2019"; with no start the text is empty even if an end date exists.
        var dates = ""
        workExperience.startDate?.let { startDate ->
            val dateFormatter = SimpleDateFormat("MMM yyyy", java.util.Locale.getDefault())
            dates = dateFormatter.format(startDate)

            workExperience.endDate?.let { endDate ->
                dates = "$dates - ${dateFormatter.format(endDate)}"
            }
        }
        workExperienceDatesTextView.text = dates
    }

    /**
     * Rebuilds the holder's children, one inflated row per non-empty description line.
     */
    private fun setWorkExperienceDescription(holder: ViewGroup, description: String?) {
        // A null description returns before removeAllViews, so any rows already in the holder are
        // kept.
        if (description == null) return

        val inflater = LayoutInflater.from(holder.context)
        // Splits on CRLF, LF or CR and drops empty pieces: "a\r\n\r\nb" yields ["a", "b"]. Lines
        // holding only spaces are kept.
        val lines = description.split("\r?\n|\r".toRegex()).filter { it.isNotEmpty() }
        // Clearing here makes a refill of a reused binding replace the old lines instead of
        // appending to them.
        holder.removeAllViews()

        for (line in lines) {
            // Inflated unattached with the holder's params and added explicitly below, so the
            // lines appear in their original order.
            val binding = ItemMycvWorkExperienceDescriptionItemViewBinding.inflate(inflater, holder, false)

            val root = binding.root
            val descriptionTextView = binding.descriptionTextView
            descriptionTextView.text = line
            holder.addView(root)
        }
    }
}
