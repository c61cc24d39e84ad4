/*
 * Shows the "my CV" screen as a RecyclerView with one row per JobSwipeCVSection constant. The enum
 * ordinal serves as both the row position and the view type, so the enum's declaration order sets
 * the row order. onCreateViewHolder builds the holder for a type. onBindViewHolder casts that
 * holder back and feeds it its part of cvModel or user. Every holder gets the section listener, so
 * add and edit taps go back to the owning screen. updateUserModel and updateCVModel replace the
 * held model and then refresh either one row or the whole list.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemMycvAboutMeBinding
import com.welnotro.jobswipe.databinding.ItemMycvEducationSectionViewBinding
import com.welnotro.jobswipe.databinding.ItemMycvHomeAddressSectionBinding
import com.welnotro.jobswipe.databinding.ItemMycvLanguagesSectionBinding
import com.welnotro.jobswipe.databinding.ItemMycvProfileBinding
import com.welnotro.jobswipe.databinding.ItemMycvSkillsSectionViewBinding
import com.welnotro.jobswipe.databinding.ItemMycvViewCvBinding
import com.welnotro.jobswipe.databinding.ItemMycvWorkExperienceSectionViewBinding
import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.ui.mycv.jobswipecv.aboutme.AboutMeSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.education.EducationSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.homeaddress.HomeAddressSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.languages.LanguagesSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.profile.ProfileSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.skills.SkillsSectionViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.view.ViewMyCVButtonViewHolder
import com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience.WorkExperienceSectionViewHolder

/**
 * The models are nullable and passed straight to holders, so a holder receives null data until a
 * model is supplied.
 */
class JobSwipeCVAdapter(
    var cvModel: CVModel?,
    var user: User?,
    private var configModel: ConfigModel?,
    private val jobSwipeCVViewHelper: JobSwipeCVViewHelper,
    private val sectionListener: MyCVSectionActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Implemented by the screen hosting the list, and called from holders with the section whose
     * button was tapped.
     */
    interface MyCVSectionActionListener {
        fun onSectionAddPressed(section: JobSwipeCVSection)
        fun onSectionEditPressed(section: JobSwipeCVSection)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            // viewType always comes from getItemViewType, which returns an ordinal in 0 until N,
            // so this lookup stays in range.
            when (JobSwipeCVSection.values()[viewType]) {
                JobSwipeCVSection.AboutMe -> {
                    // attachToRoot is false because the RecyclerView attaches the item view
                    // itself.
                    val binding = ItemMycvAboutMeBinding.inflate(this, parent, false)
                    AboutMeSectionViewHolder(binding, sectionListener)
                }
                JobSwipeCVSection.Education -> {
                    val binding = ItemMycvEducationSectionViewBinding.inflate(this, parent, false)
                    // Only the list-style sections (education, languages, skills, work experience)
                    // also receive the view helper.
                    EducationSectionViewHolder(binding, jobSwipeCVViewHelper, sectionListener)
                }
                JobSwipeCVSection.HomeAddress -> {
                    val binding = ItemMycvHomeAddressSectionBinding.inflate(this, parent, false)
                    HomeAddressSectionViewHolder(binding, sectionListener)
                }
                JobSwipeCVSection.Languages -> {
                    val binding = ItemMycvLanguagesSectionBinding.inflate(this, parent, false)
                    LanguagesSectionViewHolder(binding, jobSwipeCVViewHelper, sectionListener)
                }
                JobSwipeCVSection.Profile -> {
                    val binding = ItemMycvProfileBinding.inflate(this, parent, false)
                    ProfileSectionViewHolder(binding, sectionListener)
                }
                JobSwipeCVSection.Skills -> {
                    val binding = ItemMycvSkillsSectionViewBinding.inflate(this, parent, false)
                    SkillsSectionViewHolder(binding, jobSwipeCVViewHelper, sectionListener)
                }
                JobSwipeCVSection.WorkExperience -> {
                    val binding = ItemMycvWorkExperienceSectionViewBinding.inflate(this, parent, false)
                    WorkExperienceSectionViewHolder(binding, jobSwipeCVViewHelper, sectionListener)
                }
                JobSwipeCVSection.View_CV -> {
                    val binding = ItemMycvViewCvBinding.inflate(this, parent, false)
                    ViewMyCVButtonViewHolder(binding, sectionListener)
                }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions at or past the enum size map to View_CV, matching getItemViewType. With N
        // constants, the list has N items, so the button shows once at View_CV's ordinal.
        val section = if (position >= JobSwipeCVSection.values().size) {
            JobSwipeCVSection.View_CV
        } else {
            JobSwipeCVSection.values()[position]
        }
        when (section) {
            // Each cast relies on the holder having been created for the same section, because
            // both this method and getItemViewType map position to section in the same way. A
            // mismatch would throw ClassCastException.
            JobSwipeCVSection.AboutMe -> (holder as AboutMeSectionViewHolder).update(cvModel?.result?.aboutMe)
            JobSwipeCVSection.Education -> (holder as EducationSectionViewHolder).update(cvModel?.result?.education, configModel)
            // Home address receives the whole cvModel rather than one field of result.
            JobSwipeCVSection.HomeAddress -> (holder as HomeAddressSectionViewHolder).update(cvModel)
            JobSwipeCVSection.Languages -> (holder as LanguagesSectionViewHolder).update(cvModel?.result?.languages)
            // Profile reads from user, not cvModel, so updateUserModel is the call that refreshes
            // it.
            JobSwipeCVSection.Profile -> (holder as ProfileSectionViewHolder).update(user?.name, user?.profilePictureUrl)
            JobSwipeCVSection.Skills -> (holder as SkillsSectionViewHolder).update(cvModel?.result?.skills)
            JobSwipeCVSection.WorkExperience -> (holder as WorkExperienceSectionViewHolder).update(cvModel?.result?.workExperience)
            // The view-CV button has no data to bind, and its taps go through the listener given
            // at creation.
            JobSwipeCVSection.View_CV -> {}
        }
    }

    /**
     * Position equals ordinal for the first N items. Any position at or past N falls back to
     * View_CV's ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= JobSwipeCVSection.values().size) {
            JobSwipeCVSection.View_CV.ordinal
        } else {
            position
        }
    }

    // One item per section; the "view CV" button is the View_CV section itself
    override fun getItemCount(): Int = JobSwipeCVSection.values().size
    
    /**
     * Profile always maps to row 0, and every other section maps to its ordinal. For example, a
     * section with ordinal 3 refreshes row 3.
     */
    fun getPosition(section: JobSwipeCVSection) = if (section == JobSwipeCVSection.Profile) 0 else section.ordinal
    
    /**
     * Only the row for the given section is rebound, even though the new user is stored for all
     * later binds.
     */
    fun updateUserModel(user: User, section: JobSwipeCVSection) {
        this.user = user
        notifyItemChanged(getPosition(section))
    }

    fun updateCVModel(cvModel: CVModel, section: JobSwipeCVSection? = null) {
        this.cvModel = cvModel
        // With no section given, notifyDataSetChanged rebinds every row against the new cvModel.
        // With a section, only that row is refreshed.
        section?.let { notifyItemChanged(getPosition(it)) } ?: run { notifyDataSetChanged() }
    }
    
}
