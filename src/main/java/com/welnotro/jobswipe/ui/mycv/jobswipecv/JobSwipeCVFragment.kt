/*
 * Shows the user's CV as a scrolling list of sections and opens an editor dialog for whichever
 * section the user taps. Once the view exists, `onViewCreated` attaches observers and then asks
 * the activity-scoped view model to load. `uiState` switches between the spinner and the list. The
 * first `cvData` emission builds the adapter, and every later emission replaces the adapter's
 * model and redraws all rows. The adapter calls back into `onSectionAddPressed` and
 * `onSectionEditPressed`, which open editors in the child fragment manager, with a tag lookup that
 * stops a second copy of a dialog opening.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.ui.mycv.ViewCVDialog
import com.welnotro.jobswipe.ui.mycv.jobswipecv.aboutme.AboutMeEditFragment
import com.welnotro.jobswipe.ui.mycv.jobswipecv.education.EducationFragment
import com.welnotro.jobswipe.ui.mycv.jobswipecv.homeaddress.HomeAddressEditFragment
import com.welnotro.jobswipe.ui.mycv.jobswipecv.languages.LanguagesFragment
import com.welnotro.jobswipe.ui.mycv.jobswipecv.skills.SkillsFragment
import com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience.WorkExperienceFragment
import com.welnotro.jobswipe.ui.myprofile.EditProfileFragment
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class JobSwipeCVFragment:
    Hilt_JobSwipeCVFragment(),
    JobSwipeCVAdapter.MyCVSectionActionListener {

    //VARIABLES

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var jobSwipeCVViewHelper: JobSwipeCVViewHelper

    /**
     * Stays null until the first `cvData` emission after each view creation, so an adapter always
     * belongs to the `RecyclerView` of the current view.
     */
    private var adapter: JobSwipeCVAdapter? = null

    companion object {
        fun newInstance() = JobSwipeCVFragment()
        const val TAG = "JobSwipeCVFragment"
    }


    //LIFE CYCLE

    override fun onResume() {
        super.onResume()

        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.JobswipeCv)
    }

    //UI Variables
    private lateinit var loadingProgressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView

    /**
     * Scoped to the host activity, so the loaded CV and user survive this fragment's view being
     * destroyed and recreated.
     */
    private val viewModel: JobSwipeCVViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_jobswipe_cv, container, false)

        // The non-null assertions make a layout missing either id fail here, instead of later at
        // first use.
        recyclerView = view.findViewById(R.id.cvBuilderRecyclerView)!!
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar)!!
        // Drops any adapter bound to a previous view's `RecyclerView`, so the next `cvData`
        // emission builds a new one for this view.
        adapter = null

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the load is requested, so the Loading state and the
        // resulting data reach this view.
        this.listenToViews()
        this.observeViewModel()
        viewModel.loadJobSwipeCVData()
    }

    private fun observeViewModel() {

        // Busy states hide the list behind the spinner, and any state other than `Loading` or
        // `Saving` shows the list.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                JobSwipeCVViewModel.UiState.Loading -> showSpinner(true)
                JobSwipeCVViewModel.UiState.Saving -> showSpinner(true)
                JobSwipeCVViewModel.UiState.Normal -> showSpinner(false)
                else -> {
                    showSpinner(false)
                }
            }
        }

        // On the first emission `setUpAdapter` reads `cvData.value`, which is this same value, so
        // the assignment below repeats it harmlessly. Later emissions only swap the model and
        // redraw every row.
        viewModel.cvData.observe(viewLifecycleOwner) {
            if(null == adapter) setUpAdapter()

            adapter?.run {
                cvModel = it
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Inside `run`, `configModel` and `cvData` resolve to the view model's members, and this
     * fragment is passed as the listener for section taps.
     */
    private fun setUpAdapter() {
        viewModel.run {
            adapter = JobSwipeCVAdapter(
                cvModel = cvData.value,
                user = viewModel.user.value,
                configModel = configModel,
                jobSwipeCVViewHelper = jobSwipeCVViewHelper,
                sectionListener = this@JobSwipeCVFragment
            )

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun listenToViews() {

    }

    //ADAPTER

    override fun onSectionAddPressed(section: JobSwipeCVSection) {
        // `Profile` has no entry here, so pressing add on it, or on any other unlisted section,
        // only writes a log line.
        when (section) {
            JobSwipeCVSection.AboutMe -> {
                showAboutMeEdit()
            }
            JobSwipeCVSection.WorkExperience -> {
                showWorkExperience()
            }
            JobSwipeCVSection.HomeAddress -> {
                showHomeAddressEdit()
            }
            JobSwipeCVSection.Education -> {
                showEducation()
            }
            JobSwipeCVSection.Skills -> {
                showSkills()
            }
            JobSwipeCVSection.Languages -> {
                showLanguages()
            }

            JobSwipeCVSection.View_CV -> {
                showCV()
            }

            else -> {
                Log.i(TAG, "Add Section for ${section.name} has been pressed")
            }
        }
    }

    override fun onSectionEditPressed(section: JobSwipeCVSection) {
        // Unlike the add handler, there is no `else` branch, so an edit press on any unlisted
        // section does nothing.
        when (section) {
            JobSwipeCVSection.Profile -> {
                showProfileEdit()
            }
            JobSwipeCVSection.AboutMe -> {
                showAboutMeEdit()
            }
            JobSwipeCVSection.WorkExperience -> {
                showWorkExperience()
            }
            JobSwipeCVSection.HomeAddress -> {
                showHomeAddressEdit()
            }
            JobSwipeCVSection.Education -> {
                showEducation()
            }
            JobSwipeCVSection.Skills -> {
                showSkills()
            }
            JobSwipeCVSection.Languages -> {
                showLanguages()
            }

            JobSwipeCVSection.View_CV -> {
                showCV()
            }
        }
    }

    //ACTIONS

    private fun showProfileEdit() {
        // The tag lookup means a second tap while the editor is showing does not open a duplicate.
        if(null == childFragmentManager.findFragmentByTag(EditProfileFragment.TAG)) {
            EditProfileFragment.newInstance().also { frag ->
                EditProfileFragment.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { onSuccessUpdate ->
                    if(onSuccessUpdate) {
                        viewModel.user.value?.let { user ->
                            adapter?.updateUserModel(user, JobSwipeCVSection.Profile)
                        }
                    }
                }
                frag.show(childFragmentManager, EditProfileFragment.TAG)
            }
        }
    }

    private fun showAboutMeEdit() {
        if(null == childFragmentManager.findFragmentByTag(AboutMeEditFragment.TAG)) {
            // If data is not loaded yet the editor still opens, with empty text and a category id
            // of -1. `uiLanguage` may be passed as null.
            val aboutMeData = viewModel.cvData.value?.result?.aboutMe ?: ""
            val jobCategoryId = viewModel.user.value?.jobCategoryId ?: -1
            val uiLanguage = viewModel.user.value?.uiLanguage

            AboutMeEditFragment.newInstance(aboutMeData, jobCategoryId,uiLanguage).show(childFragmentManager, AboutMeEditFragment.TAG)
        }
    }

    private fun showHomeAddressEdit() {
        // This editor, like the skills, education, work experience and languages editors below,
        // opens only after the CV data has loaded. A tap before that is ignored without feedback.
        if(null != viewModel.cvData.value && null == childFragmentManager.findFragmentByTag(HomeAddressEditFragment.TAG)) {
            HomeAddressEditFragment.newInstance().show(childFragmentManager, HomeAddressEditFragment.TAG)
        }
    }

    private fun showSkills() {
        if(null != viewModel.cvData.value && null == childFragmentManager.findFragmentByTag(SkillsFragment.TAG)) {
            SkillsFragment.newInstance().show(childFragmentManager, SkillsFragment.TAG)
        }
    }

    private fun showEducation() {
        if(null != viewModel.cvData.value && null == childFragmentManager.findFragmentByTag(EducationFragment.TAG)) {
            EducationFragment.newInstance().show(childFragmentManager, EducationFragment.TAG)
        }
    }

    private fun showWorkExperience() {
        if(null != viewModel.cvData.value && null == childFragmentManager.findFragmentByTag(WorkExperienceFragment.TAG)) {
            WorkExperienceFragment.newInstance().show(childFragmentManager, WorkExperienceFragment.TAG)
        }
    }

    private fun showLanguages() {
        if(null != viewModel.cvData.value && null == childFragmentManager.findFragmentByTag(LanguagesFragment.TAG)) {
            LanguagesFragment.newInstance().show(childFragmentManager, LanguagesFragment.TAG)
        }
    }

    private fun showCV() {
        val parentActivity = activity

        // The check only confirms the fragment is attached to an activity. The dialog itself goes
        // into this fragment's child fragment manager, not the activity's.
        if(parentActivity != null && parentActivity.supportFragmentManager != null)
            ViewCVDialog.show(ViewCVDialog.Mode.JOBSWIPE, childFragmentManager)
    }

    private fun showSpinner(show: Boolean) {
        // The visibility change is posted to the progress bar's message queue, so it runs on the
        // UI thread after the current work. The spinner and the list are never visible at the same
        // time.
        loadingProgressBar.post {
            if(show) {
                loadingProgressBar.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                loadingProgressBar.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
