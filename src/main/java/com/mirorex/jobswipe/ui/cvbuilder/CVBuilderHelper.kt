/*
 * Builds the list-item views for a CV's education, skill, work-experience and language entries and
 * fills them from model objects. Each create method inflates its own layout detached from the
 * parent and stores the entry's position in the root view's tag. It then either shows the edit and
 * delete buttons with the listener on them, or hides them and puts the listener on the item
 * itself. The set-content methods copy model fields into the item's text views. For work
 * experience, the description is rebuilt as one child row per non-empty line.
 */
package com.mirorex.jobswipe.ui.cvbuilder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.model.Education
import com.mirorex.jobswipe.ui.cvbuilder.model.Language
import com.mirorex.jobswipe.ui.cvbuilder.model.Skill
import com.mirorex.jobswipe.ui.cvbuilder.model.WorkExperience

import java.text.SimpleDateFormat
import java.util.Locale

class CVBuilderHelper {
    companion object {
        @JvmStatic
        fun createEducationItemView(
            education: Education,
            position: Int,
            showControls: Boolean,
            parent: ViewGroup?,
            context: Context?,
            onClickListener: View.OnClickListener? = null
        ): View {
            // With attachToRoot false the inflated item root is returned unattached, and parent
            // only supplies its layout parameters, so the caller must add the view itself.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_cv_builder_education_item_view, parent, false)

            val containerLayout =
                view.findViewById<ConstraintLayout>(R.id.educationContainerLayout)
            val editButton = view.findViewById<MaterialButton>(R.id.educationEditButton)
            val deleteButton = view.findViewById<MaterialButton>(R.id.educationDeleteButton)


            // The listener goes either to both buttons or to the container, never to both, so a
            // tap on the item body does nothing while controls are shown; one listener serves edit
            // and delete, so it has to tell them apart by the clicked view.
            if (showControls) {
                editButton.visibility = View.VISIBLE
                deleteButton.visibility = View.VISIBLE
                containerLayout.setOnClickListener(null)
                editButton.setOnClickListener(onClickListener)
                deleteButton.setOnClickListener(onClickListener)
            } else {
                editButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
                // Here the listener sits on the inner container, not on the root view that carries
                // the position tag.
                containerLayout.setOnClickListener(onClickListener)
                editButton.setOnClickListener(null)
                deleteButton.setOnClickListener(null)
            }

            // The position, for example 3 for the fourth entry, travels with the root view so the
            // item can be matched back to its list entry.
            view.tag = position
            setEducationViewContent(view, education)
            return view
        }

        @JvmStatic
        fun createSkillsItemView(
            skill: Skill,
            position: Int,
            showControls: Boolean,
            parent: ViewGroup?,
            context: Context?,
            onClickListener: View.OnClickListener? = null
        ): View {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_cv_builder_skill_item_view, parent, false)

            // Skills have no separate content setter; the title is the only field shown and is
            // written here directly.
            view.tag = position
            view.findViewById<TextView>(R.id.skillTextView).text = skill.title

            val editButton = view.findViewById<MaterialButton>(R.id.skillEditButton)
            val deleteButton = view.findViewById<MaterialButton>(R.id.skillDeleteButton)

            // Same switch as for education, but the listener goes on the root view itself, which
            // also holds the tag.
            if (showControls) {
                view.setOnClickListener(null)
                editButton.setOnClickListener(onClickListener)
                deleteButton.setOnClickListener(onClickListener)
                editButton.visibility = View.VISIBLE
                deleteButton.visibility = View.VISIBLE
            } else {
                view.setOnClickListener(onClickListener)
                editButton.setOnClickListener(null)
                deleteButton.setOnClickListener(null)
                editButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
            }

            return view
        }

        @JvmStatic
        fun createWorkExperienceItemView(
            workExperience: WorkExperience,
            position: Int,
            showControls: Boolean,
            parent: ViewGroup?,
            context: Context?,
            onClickListener: View.OnClickListener
        ): View {
            // Unlike the education and skill builders, this one and the language builder require a
            // non-null listener.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_cv_builder_work_experience_item_view, parent, false)

            val containerLayout =
                view.findViewById<ConstraintLayout>(R.id.workExperienceContainerLayout)
            val editButton = view.findViewById<MaterialButton>(R.id.workExperienceEditButton)
            val deleteButton = view.findViewById<MaterialButton>(R.id.workExperienceDeleteButton)

            if (showControls) {
                editButton.visibility = View.VISIBLE
                deleteButton.visibility = View.VISIBLE
                containerLayout.setOnClickListener(null)
                editButton.setOnClickListener(onClickListener)
                deleteButton.setOnClickListener(onClickListener)
            } else {
                editButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
                containerLayout.setOnClickListener(onClickListener)
                editButton.setOnClickListener(null)
                deleteButton.setOnClickListener(null)
            }

            view.tag = position
            // Content is bound through the container, so the text views and description holder are
            // looked up inside it rather than from the root.
            setWorkExperienceViewContent(containerLayout, workExperience)
            return view
        }

        @JvmStatic
        fun createLanguageItemView(
            language: Language,
            position: Int,
            showControls: Boolean,
            parent: ViewGroup?,
            context: Context?,
            onClickListener: View.OnClickListener
        ): View {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_cv_builder_language_item_view, parent, false)

            view.tag = position
            val editButton = view.findViewById<MaterialButton>(R.id.languageEditButton)
            val deleteButton = view.findViewById<MaterialButton>(R.id.languageDeleteButton)

            if (showControls) {
                view.setOnClickListener(null)
                editButton.setOnClickListener(onClickListener)
                deleteButton.setOnClickListener(onClickListener)
                editButton.visibility = View.VISIBLE
                deleteButton.visibility = View.VISIBLE
            } else {
                view.setOnClickListener(onClickListener)
                editButton.setOnClickListener(null)
                deleteButton.setOnClickListener(null)
                editButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
            }
            // Context is passed on because the label comes from a format string resource.
            setLanguageViewContent(view, language, context)
            return view
        }

        fun setEducationViewContent(educationView: View, education: Education) {
            val educationTitle = educationView.findViewById<TextView>(R.id.educationTitleTextView)
            val educationSubject =
                educationView.findViewById<TextView>(R.id.educationSubjectTextView)
            val schoolName =
                educationView.findViewById<TextView>(R.id.educationEstablishmentTextView)

            val title = education.educationLevel

            // The grade is appended only when non-null and non-empty: level "Bachelor" with grade
            // "A" shows "Bachelor • A", while a null or empty grade leaves just the level.
            educationTitle.text =
                if (education.grade?.isNotEmpty() ?: false)
                    "$title • ${education.grade}" else title

            // A null or empty subject is hidden with GONE so it takes no space; the other branch
            // sets VISIBLE again so a view bound earlier does not stay hidden.
            if (education.subject?.isEmpty() ?: true) {
                educationSubject.visibility = View.GONE
            } else {
                educationSubject.text = education.subject
                educationSubject.visibility = View.VISIBLE
            }

            val establishment = education.establishment
            // A null or non-positive year counts as absent: 2019 gives "Establishment, 2019",
            // while null or 0 gives only the establishment.
            schoolName.text =
                if ((education.yearCompleted ?: 0) > 0) "$establishment, ${education.yearCompleted}" else establishment
        }

        fun setWorkExperienceViewContent(
            workExperienceView: View,
            workExperience: WorkExperience
        ) {
            val workExperienceCompany =
                workExperienceView.findViewById<TextView>(R.id.workExperienceCompanyTextView)
            val workExperienceOccupation =
                workExperienceView.findViewById<TextView>(R.id.workExperienceOccupationTextView)
            val workExperienceDescriptionHolder =
                workExperienceView.findViewById<LinearLayout>(R.id.workExperienceDescriptionHolder)
            val workExperienceDates =
                workExperienceView.findViewById<TextView>(R.id.workExperienceDatesTextView)

            with(workExperienceCompany) {
                text = workExperience.companyName
            }
            with(workExperienceOccupation) {
                text = workExperience.jobTitle
            }
            setWorkExperienceDescription(workExperienceDescriptionHolder, workExperience.description)

            val startDate = workExperience.startDate
            // Dates use "MMM yyyy" in the default locale, e.g. in English a start of March 2018
            // and an end of June 2020 give "Mar 2018 - Jun 2020"; no end date leaves just the
            // start, and no start date gives an empty string even when an end date is set.
            workExperienceDates.text = if (startDate != null) {
                val sdf = SimpleDateFormat("MMM yyyy", Locale.getDefault())
                var dateString = sdf.format(startDate)
                val endDate = workExperience.endDate
                if (endDate != null) {
                    dateString += " - ${sdf.format(endDate)}"
                }
                dateString
            } else ""

        }

        fun setLanguageViewContent(languageView: View, language: Language, context: Context?) {
            // If context is null the text is set to null, so the label shows empty; title and
            // level fill the format string's placeholders in that order.
            languageView.findViewById<TextView>(R.id.languageTextView).text =
                context?.getString(
                    R.string.Format_Language_Item,
                    language.title,
                    language.level
                )
        }

        private fun setWorkExperienceDescription(descriptionHolder: ViewGroup, description: String?) {
            // A null description returns before removeAllViews, so rows already in the holder stay
            // as they were.
            val text = description ?: return
            val inflater = LayoutInflater.from(descriptionHolder.context)
            // Splits on CRLF, LF or CR and drops empty pieces, so "Led team\r\n\r\nShipped app"
            // yields two rows; a line holding only spaces is kept.
            val split = text.split("\r?\n|\r".toRegex()).filter { it.isNotEmpty() }
            // Existing rows are cleared first, so binding the same holder again does not duplicate
            // lines.
            descriptionHolder.removeAllViews()
            for (desc in split) {
                // Each row is inflated unattached and then added explicitly, giving one row per
                // line in the original order.
                val view = inflater.inflate(R.layout.item_cv_builder_work_experiance_description_item_view, descriptionHolder, false)
                view.findViewById<TextView>(R.id.descriptionTextView).text = desc
                descriptionHolder.addView(view)
            }
        }
    }
}
