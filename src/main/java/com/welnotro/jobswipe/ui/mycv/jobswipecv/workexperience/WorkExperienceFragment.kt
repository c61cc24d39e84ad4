/*
 * A dialog that edits the CV's work-experience entries and hands the whole list to the shared view
 * model when Save is tapped. When its view is created it reads cvData and the user's UI language,
 * then builds one row per entry. Adding, editing and deleting all change workExperienceList first
 * and then rebuild every row through layoutWorkExperienceViews. Add and edit open
 * WorkExperienceEditFragment as a child dialog, which reports back through
 * onWorkExperienceSavePressed. Row buttons report through onClick, using the tag on their parent
 * views as the entry index. The toolbar's navigation button closes the dialog without saving.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvWorkExperienceBinding
import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.network.model.WorkExperience
import com.welnotro.jobswipe.network.model.sortByDate
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel
import com.welnotro.jobswipe.util.addChildViewAboveLastView
import com.welnotro.jobswipe.util.removeAllButLastView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class WorkExperienceFragment : Hilt_WorkExperienceFragment(), View.OnClickListener, WorkExperienceEditFragment.WorkExperienceSaveListener {

    companion object {
        val TAG = "WorkExperienceFragment"

        fun newInstance(): WorkExperienceFragment = WorkExperienceFragment()
    }

    /**
     * Scoped to the activity, so the list passed on save reaches the same view model that supplied
     * cvData.
     */
    private val viewModel: JobSwipeCVViewModel by activityViewModels()
    private lateinit var workExperienceList: ArrayList<WorkExperience>
    private lateinit var userUILanguage: String

    /**
     * Null until onCreateView runs; every method that touches views goes through binding?.let and
     * does nothing while it is null.
     */
    private var binding: FragmentJobswipeCvWorkExperienceBinding? = null

    @Inject
    lateinit var jobSwipeCVViewHelper: JobSwipeCVViewHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Jobswipe)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobswipeCvWorkExperienceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model : CVModel? = viewModel.cvData.value
        // With no CV data or no result this is an empty list, which makes
        // layoutWorkExperienceViews open the add dialog straight away.
        workExperienceList = model?.result?.deepCopyOfWorkExperience() ?: arrayListOf()

        val user = viewModel.user.value

        // Falls back to "en-GB" when there is no user or the user has no UI language.
        userUILanguage = user?.uiLanguage ?: "en-GB"

        // The list, the language and the binding must all be set before the rows are laid out and
        // listeners attached.
        layoutWorkExperienceViews()
        listenToViews()
        observeViewModel()
    }

    private fun listenToViews() {
        binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener {
                dismiss()
            }
            binding.addRoleTextView.setOnClickListener {
                showAddWorkExperienceDialog()
            }
            binding.saveButton.setOnClickListener {
                // Sends the whole edited list in one call. Closing with the toolbar instead leaves
                // the view model untouched.
                viewModel.onWorkExperienceSavePressed(workExperienceList)
                dismiss()
            }
        }
    }

    private fun observeViewModel() {

    }

    override fun onWorkExperienceSavePressed(workExperience: WorkExperience, workExperienceIndex: Int) {
        // An index of zero or more replaces that entry; a negative index adds a new one. For
        // example, index 2 overwrites the third entry and -1 appends.
        if (workExperienceIndex >= 0) {
            updateWorkExperience(workExperience, workExperienceIndex)
        } else {
            addWorkExperience(workExperience)
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.workExperienceEditButton) {
            // The edit button's parent row carries the entry index as its tag. If that tag is
            // missing or not an Int, index 0 is used.
            val workExperienceItemView: View? = v.parent as? View
            val workExperienceIndex = workExperienceItemView?.tag as? Int ?: 0
            showEditWorkExperienceDialog(workExperienceIndex)
        } else if (v != null && v.id == R.id.workExperienceDeleteButton) {
            context?.let { context ->
                val workExperienceView = v.parent.parent as View
                showDeleteWorkExperienceDialog(workExperienceView, context)
            }
        }
    }

    private fun showAddWorkExperienceDialog() {
        WorkExperienceEditFragment.newInstance(
            userUILanguage = userUILanguage
        ).show(
            childFragmentManager, WorkExperienceEditFragment.TAG
        )
    }

    private fun showEditWorkExperienceDialog(workExperienceIndex: Int) {
        // The index is the position that was passed when the rows were laid out from the sorted
        // list.
        val workExperience = workExperienceList[workExperienceIndex]
        WorkExperienceEditFragment.newInstance(
            workExperience,
            workExperienceIndex,
            userUILanguage
        ).show(
            childFragmentManager, WorkExperienceEditFragment.TAG
        )
    }

    private fun showDeleteWorkExperienceDialog(workExperienceContainerView: View, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.are_you_sure)
        builder.setMessage(R.string.text_cv_builder_delete_work_experience_dialog)
        builder.setPositiveButton(R.string.button_delete) { dialog, _ ->
            removeWorkExperienceAt(workExperienceContainerView.tag as Int)
            dialog.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    private fun addWorkExperience(workExperience: WorkExperience) {
        workExperienceList.add(workExperience)
        layoutWorkExperienceViews()
    }

    private fun updateWorkExperience(workExperience: WorkExperience, workExperiencePosition: Int) {
        workExperienceList[workExperiencePosition] = workExperience
        layoutWorkExperienceViews()
    }

    /**
     * Rows get their edit and delete controls, and this fragment is their click listener, so those
     * taps arrive in onClick.
     */
    private fun addViewForWorkExperience(workExperience: WorkExperience, workExperiencePosition: Int) {
        binding?.let { binding ->
            val workExperienceItemView = jobSwipeCVViewHelper.createWorkExperienceItemView(
                workExperience = workExperience,
                position = workExperiencePosition,
                showControls = true,
                parent = binding.workExperienceLayout,
                context = context,
                onClickListener = this)
            // Inserted just above the layout's last child, so that child stays below all the entry
            // rows.
            binding.workExperienceLayout.addChildViewAboveLastView(workExperienceItemView)
        }
    }

    private fun removeWorkExperienceAt(workExperiencePosition: Int) {
        workExperienceList.removeAt(workExperiencePosition)
        layoutWorkExperienceViews()
    }

    private fun layoutWorkExperienceViews() {
        binding?.let { binding ->
            binding.workExperienceLayout.removeAllButLastView()
            if (workExperienceList.isNotEmpty()) {
                workExperienceList.sortByDate().forEachIndexed { index, workExperience -> addViewForWorkExperience(workExperience, index) }
            } else {
                // An empty list opens the add dialog at once instead of showing an empty layout.
                binding.addRoleTextView.callOnClick()
            }
        }
    }
}
