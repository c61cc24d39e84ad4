/*
 * Full-screen dialog that lists the CV's skills for adding, editing and deleting. It works on a
 * deep copy of the skills held by the shared activity view model, so edits stay local until Save
 * hands the list to onSkillsSavePressed. The toolbar's back button dismisses and drops the edits.
 * Each row is built by JobSwipeCVViewHelper with this fragment as its click listener. Edit and
 * delete read the skill index from tags on the row views. Add and edit open SkillEditFragment as a
 * child dialog, whose result comes back through updated().
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.skills

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvSkillsBinding
import com.welnotro.jobswipe.network.model.Skill
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel
import com.welnotro.jobswipe.util.nextAvailableIndex
import com.welnotro.jobswipe.util.removeAllButLastView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class SkillsFragment : Hilt_SkillsFragment(), View.OnClickListener,
    SkillEditFragment.SkillEditSaveListener {

    private val viewModel: JobSwipeCVViewModel by activityViewModels()
    private var binding: FragmentJobswipeCvSkillsBinding? = null
    /**
     * Working copy whose list order must match the child order in skillsLayout, because
     * updateSkill and addViewForSkill use the same position for both.
     */
    private lateinit var skills: ArrayList<Skill>

    @Inject
    lateinit var jobSwipeCVViewHelper: JobSwipeCVViewHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Jobswipe)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobswipeCvSkillsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The deep copy keeps edits away from the view model's data until Save; a missing cvData
        // value or result starts an empty list.
        skills = viewModel.cvData.value?.result?.deepCopyOfSkills() ?: arrayListOf()

        layoutSkillViews()
        listenToViews()
    }

    private fun listenToViews() {
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }

            addSkillTextView.setOnClickListener {
                context?.apply { showAddSkillDialog(this) }
            }

            saveButton.setOnClickListener {
                // Only this path writes back. Leaving by the toolbar skips the call, so the view
                // model keeps its earlier skills.
                viewModel.onSkillsSavePressed(skills)
                dismiss()
            }
        }
    }

    override fun onClick(v: View?) {
        // The edit button's parent view carries the index as its tag; a missing or non-Int tag
        // falls back to index 0.
        if (v?.id == R.id.skillEditButton) {
            context?.apply {
                val view = v.parent as? View
                val skillIndex = view?.tag as? Int
                showEditSkillDialog(skillIndex ?: 0, this)
            }
        } else if (v?.id == R.id.skillDeleteButton) {
            context?.apply {
                // The button's grandparent is passed, and its tag is later cast to Int as the
                // position to remove.
                showDeleteSkillDialog(v.parent.parent as View, this)
            }
        }
    }

    /**
     * Called from SkillEditFragment's save button through the listener it finds in onAttach.
     */
    override fun updated(index: Int, skill: Skill) {
        if (index == -1) { //An index of -1 means the skill is new
            addSkill(skill)
        } else {
            updateSkill(skill.title, index)
        }
    }

    //////////////////////////// THREE DIALOGS /////////////////////////////
    private fun showAddSkillDialog(context: Context) {
        // No arguments means add mode. Using childFragmentManager makes this fragment the dialog's
        // parentFragment, so its result reaches updated().
        SkillEditFragment.newInstance().show(childFragmentManager, SkillEditFragment.TAG)
    }

    private fun showEditSkillDialog(skillViewIndex: Int, context: Context) {
        // The dialog sends back a new Skill object; updateSkill copies only its title into the
        // existing entry.
        SkillEditFragment.newInstance(skills[skillViewIndex], skillViewIndex)
            .show(childFragmentManager, SkillEditFragment.TAG)
    }

    private fun showDeleteSkillDialog(skillViewContainer: View, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.title_cv_builder_delete_skill_dialog)
        builder.setMessage(R.string.text_cv_builder_delete_skill_dialog)
        builder.setPositiveButton(R.string.button_delete) { dialog, _ ->
            removeSkillAt(skillViewContainer.tag as Int)
            dialog.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    //Following are Private functions
    private fun addSkill(skill: Skill) {
        skills.add(skill)
        // The new row's position comes from nextAvailableIndex, evaluated on the list after the
        // add.
        addViewForSkill(skill, skills.nextAvailableIndex())
    }

    private fun updateSkill(skillText: String, skillPosition: Int) {
        binding?.apply {
            skills[skillPosition].title = skillText
            // This assumes the skill rows fill skillsLayout's first children in list order, so a
            // row's child index equals its skill index.
            val child = skillsLayout.getChildAt(skillPosition)
            val skillTextView = child.findViewById<TextView>(R.id.skillTextView)!!
            skillTextView.text = skillText
        }
    }

    private fun addViewForSkill(skill: Skill, skillPosition: Int) {
        binding?.apply {
            val skillsItemView: View =
                jobSwipeCVViewHelper.createSkillsItemView(
                    skill, skillPosition, true, skillsLayout,
                    context, this@SkillsFragment
                )

            //add this created View to the parent which is Skills Layout at the same index of the Array
            skillsLayout.addView(skillsItemView, skillPosition)
        }
    }

    private fun removeSkillAt(skillPosition: Int) {
        skills.removeAt(skillPosition)
        // Rebuilding every row, not just removing one view, re-creates the remaining rows with
        // positions matching their new indices. For example, deleting index 1 of 3 re-creates the
        // old index 2 at index 1.
        layoutSkillViews()
    }

    private fun layoutSkillViews() {
        binding?.apply {
            // removeAllButLastView clears the previous rows before each skill is added again at
            // its own index, so a rebuild never duplicates rows.
            skillsLayout.removeAllButLastView()
            if (skills.isNotEmpty()) {
                skills.forEachIndexed { index, skill ->
                    addViewForSkill(skill, index)
                }
            }
        }
    }

    companion object {
        val TAG = "SkillsFragment"

        fun newInstance(): SkillsFragment =
            SkillsFragment()
    }
}
