/*
 * Drives the CV builder screen's list with one row per CVBuilderSection, where a row's position,
 * its view type and the section's ordinal are the same number. onCreateViewHolder turns a view
 * type back into a section and inflates that section's layout. onBindViewHolder then hands the
 * matching holder its slice of cvModel, userModel or configModel. Every holder gets
 * sectionListener for add and edit presses. Callers swap in new models through updateUserModel or
 * updateCVModel, which store the model and then ask RecyclerView to rebind one row or every row.
 */
package com.mirorex.jobswipe.ui.cvbuilder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.R
import com.mirorex.jobswipe.model.ConfigModel
import com.mirorex.jobswipe.model.UserModel
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.AboutMeSectionViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.EducationSectionViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.HomeAddressSectionViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.LanguagesSectionViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.ProfileSectionViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.SkillsSectionViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.ViewMyCVButtonViewHolder
import com.mirorex.jobswipe.ui.cvbuilder.viewholder.WorkExperienceSectionViewHolder

/**
 * The three models are vars so the update methods can replace them, while the listener stays fixed
 * for the adapter's life.
 */
class CVBuilderAdapter(
    private var cvModel: CVModel, private var userModel: UserModel,
    private var configModel: ConfigModel,
    private val sectionListener: CVBuilderSectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a section ordinal handed out by getItemViewType, so indexing values()
        // recovers the section; for example, view type 2 gives the third declared constant.
        val section = CVBuilderSection.values().get(viewType)

        return when (section) {
            CVBuilderSection.Profile -> ProfileSectionViewHolder(
                inflater.inflate(R.layout.item_cv_builder_profile, parent, false),
                sectionListener
            )
            CVBuilderSection.AboutMe -> AboutMeSectionViewHolder(
                inflater.inflate(R.layout.item_cv_builder_about_me, parent, false),
                sectionListener
            )
            CVBuilderSection.WorkExperience -> WorkExperienceSectionViewHolder(
                inflater.inflate(R.layout.item_cv_builder_work_experience_section_view, parent, false),
                sectionListener
            )
            CVBuilderSection.Education -> EducationSectionViewHolder(
                inflater.inflate(R.layout.item_cv_builder_education_section_view, parent, false),
                sectionListener
            )
            CVBuilderSection.Skills -> SkillsSectionViewHolder(
                inflater.inflate(R.layout.item_cv_builder_skills_section_view, parent, false), sectionListener
            )
            CVBuilderSection.HomeAddress -> HomeAddressSectionViewHolder(
                inflater.inflate(R.layout.item_cv_builder_home_address_section, parent, false),
                sectionListener
            )
            CVBuilderSection.Languages -> LanguagesSectionViewHolder(
                inflater.inflate(R.layout.item_cv_builder_languages_section, parent, false),
                sectionListener
            )
            // The else branch below gives any section not named above the same View my CV row.
            CVBuilderSection.View_CV -> ViewMyCVButtonViewHolder(
                inflater.inflate(R.layout.item_cv_builder_view_cv, parent, false),
                sectionListener
            )
            else -> ViewMyCVButtonViewHolder(
                inflater.inflate(R.layout.item_cv_builder_view_cv, parent, false),
                sectionListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the last section would fall back to View_CV; getItemCount yields none,
        // as View_CV has its own row.
        val indexPath: CVBuilderSection = if (position >= CVBuilderSection.values().size)
            CVBuilderSection.View_CV else CVBuilderSection.values()[position]

        // Each cast holds because RecyclerView binds a holder only at a position whose view type
        // it was created for, and view type equals position here.
        when (indexPath) {
            // Profile is the only row drawn from userModel rather than from the CV.
            CVBuilderSection.Profile -> (holder as ProfileSectionViewHolder).update(
                userModel.result.name,
                userModel.result.profilePictureUrl
            )
            // When cvModel.result is null, this row and the other result-based rows below are
            // passed null.
            CVBuilderSection.AboutMe -> (holder as AboutMeSectionViewHolder).update(cvModel.result?.aboutMe)
            CVBuilderSection.WorkExperience -> (holder as WorkExperienceSectionViewHolder).update(
                cvModel.result?.workExperience
            )
            // Education is the only row that also needs configModel.
            CVBuilderSection.Education -> (holder as EducationSectionViewHolder).update(
                cvModel.result?.education,
                configModel
            )
            CVBuilderSection.Skills -> (holder as SkillsSectionViewHolder).update(cvModel.result?.skills)
            // HomeAddress takes the whole cvModel rather than a field of its result.
            CVBuilderSection.HomeAddress -> (holder as HomeAddressSectionViewHolder).update(cvModel)
            CVBuilderSection.Languages -> (holder as LanguagesSectionViewHolder).update(cvModel.result?.languages)
            else -> {
                return//its CVBuilderSection.View_CV which does not require data updates
            }
        }
    }

    /**
     * Maps position straight to view type; for example, position 3 gives view type 3, which
     * onCreateViewHolder reads as values()[3].
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= CVBuilderSection.values().size)
            // getItemCount yields no position past the sections; one would report View_CV's
            // ordinal.
            return CVBuilderSection.View_CV.ordinal
        return position
    }

    override fun getItemCount(): Int {
        // Example: with 8 sections this gives 8 rows, positions 0 to 7, where the View my CV
        // button row is the View_CV section's own row.
        return CVBuilderSection.values().size
    }

    /**
     * Finds the row to refresh for a section: Profile is pinned to row 0 and any other section
     * uses its ordinal, matching getItemViewType.
     */
    fun getPosition(section: CVBuilderSection): Int {
        if (section == CVBuilderSection.Profile) return 0
        return section.ordinal
    }

    /**
     * Rebinds only the given section's row, and onBindViewHolder reads userModel only for Profile.
     */
    fun updateUserModel(userModel: UserModel, section: CVBuilderSection) {
        this.userModel = userModel
        notifyItemChanged(getPosition(section))
    }

    /**
     * With a section, only that row rebinds; with null, the default, every row rebinds.
     */
    fun updateCVModel(cvModel: CVModel, section: CVBuilderSection? = null) {
        this.cvModel = cvModel
        section?.let {
            notifyItemChanged(getPosition(it))
        } ?: kotlin.run {
            notifyDataSetChanged()
        }
    }

    /**
     * Callback through which section holders report add and edit presses, each tagged with the
     * section it came from.
     */
    interface CVBuilderSectionListener {
        fun onSectionAddPressed(section: CVBuilderSection)
        fun onSectionEditPressed(section: CVBuilderSection)
    }

}
