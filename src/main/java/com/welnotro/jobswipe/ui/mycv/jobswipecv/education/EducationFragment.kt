/*
 * Full-screen dialog for editing the education entries of a CV. When its view is created, it reads
 * the education list from the shared activity view model into a working list, reads the configured
 * education levels, and lays both out. The add, edit and delete dialogs change only that working
 * list, and each change rebuilds the item views. The working list reaches the view model only when
 * the save button is pressed. Child edit dialogs report back through onEducationSavePressed, and
 * the buttons on each item report back through onClick.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.education

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvEducationBinding
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.network.model.Education
import com.welnotro.jobswipe.network.model.sortByEducationLevel
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel
import com.welnotro.jobswipe.util.addChildViewAboveLastView
import com.welnotro.jobswipe.util.removeAllButLastView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class EducationFragment : Hilt_EducationFragment(), View.OnClickListener, EducationEditFragment.EducationSaveListener {

    /**
     * Scoped to the activity, so the CV data and config read here come from the same view model
     * the other CV screens use, and saving here updates it.
     */
    private val viewModel: JobSwipeCVViewModel by activityViewModels()

    @Inject
    lateinit var jobSwipeCVViewHelper: JobSwipeCVViewHelper

    /**
     * Set in onCreateView; later uses go through binding?, so they do nothing while it is null.
     */
    private var binding: FragmentJobswipeCvEducationBinding? = null
    /**
     * Working list that the dialogs edit and that is sent to the view model on save; the positions
     * given to item views and the dialogs index into it.
     */
    private lateinit var educationList: ArrayList<Education>
    private lateinit var educationLevels: ArrayList<ConfigModel.Result.EducationLevel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app theme gives the dialog a normal window with the full app
        // styling.
        setStyle(STYLE_NORMAL, R.style.Theme_Jobswipe)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJobswipeCvEducationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no CV data loaded, this falls back to an empty list, and layoutEducationViews then
        // opens the add dialog straight away.
        educationList = viewModel.cvData.value?.result?.deepCopyOfEducation() ?: arrayListOf()
        educationLevels = viewModel.configModel?.result?.educationLevels ?: arrayListOf()
        // Both lateinit lists must be set before this call, because layoutEducationViews reads
        // both of them.
        layoutEducationViews()
        listenToViews()
    }


    // region views
    private fun listenToViews() {
        binding?.apply {
            toolbar.setNavigationOnClickListener { dismiss() }
            addEducationTextView.setOnClickListener { showAddEducationDialog() }
            saveButton.setOnClickListener {
                // Hands over the working list; leaving through the toolbar instead never sends the
                // local changes to the view model.
                viewModel.onEducationSavePressed(educationList)
                dismiss()
            }
        }
    }
    // endregion


    // region interface
    // region EducationEditFragment.EducationSaveListener
    override fun onEducationSavePressed(education: Education, educationIndex: Int) {
        // A non-negative index means the dialog was opened for an existing entry; any negative
        // index adds a new one. For example, index 2 replaces the third entry and -1 appends.
        if (educationIndex >= 0) {
            updateEducation(education, educationIndex)
        } else {
            addEducation(education)
        }
    }
    // endregion

    // region View.OnClickListener
    override fun onClick(view: View?) {
        if (view?.id == R.id.educationEditButton) {
            // TODO: we should not rely on tags
            // or at least assign tags to the root views and
            // reference the root view here
            val educationIndex = (view.parent as? View)?.tag as? Int
            showEditEducationDialog(educationIndex ?: 0)

        } else if (view?.id == R.id.educationDeleteButton) {
            context?.let { showDeleteEducationDialog(view.parent.parent as View, it) }
        }

    }
    // endregion
    // endregion


    // region dialogs
    private fun showAddEducationDialog() {
        EducationEditFragment.newInstance().show(childFragmentManager, EducationEditFragment.TAG)
    }

    private fun showEditEducationDialog(educationIndex: Int) {
        // Passes the position along with the entry so the save callback can overwrite the same
        // slot in the working list.
        val education = educationList[educationIndex]
        EducationEditFragment
            .newInstance(education, educationIndex)
            .show(childFragmentManager, EducationEditFragment.TAG)
    }

    private fun showDeleteEducationDialog(educationContainerView: View, context: Context) {
        AlertDialog.Builder(context).apply {
            setTitle(R.string.are_you_sure)
            setMessage(R.string.text_cv_builder_delete_education_dialog)
            // The entry is removed only on confirm, using the position stored in the container
            // view's tag.
            setPositiveButton(R.string.button_delete) { dialog, _ ->
                removeEducation(educationContainerView.tag as Int)
                dialog.dismiss()
            }
            setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            show()
        }
    }
    // endregion


    // region data management
    private fun addEducation(education: Education) {
        educationList.add(education)
        layoutEducationViews()
    }

    private fun updateEducation(education: Education, educationPosition: Int) {
        educationList[educationPosition] = education
        layoutEducationViews()
    }

    private fun addViewForEducation(education: Education, educationPosition: Int) {
        binding?.let {
            // Passes this fragment as the item's listener, which is how the item's edit and delete
            // buttons reach onClick.
            val view = jobSwipeCVViewHelper.createEducationItemView(
                education, educationPosition, true, it.educationLayout, context, this
            )
            it.educationLayout.addChildViewAboveLastView(view)
        }
    }

    private fun removeEducation(educationPosition: Int) {
        educationList.removeAt(educationPosition)
        layoutEducationViews()
    }

    private fun layoutEducationViews() {
        binding?.let {
            // Rebuilds from scratch: every child except the last is removed, and each entry is
            // then inserted above that last child.
            it.educationLayout.removeAllButLastView()
            if (educationList.isNotEmpty()) {
                // Entries are drawn in education-level order, and each view is labelled with its
                // index in that sorted sequence.
                educationList.sortByEducationLevel(educationLevels)
                    .forEachIndexed { index, education -> addViewForEducation(education, index) }
            } else {
                // Opens the add dialog when the list is empty, so deleting the final entry leads
                // straight to adding a new one.
                it.addEducationTextView.callOnClick()
            }
        }
    }
    // endregion


    companion object {

        val TAG: String = "EducationFragment"

        fun newInstance() = EducationFragment()
    }
}
