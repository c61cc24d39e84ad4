/*
 * Bottom-sheet dialog that edits one skill title, or creates a new one. newInstance puts the skill
 * and its list index into the arguments. onViewCreated reads them back, picks the edit or add
 * title by whether the index is non-negative, and prefills the text field. Save sends the index
 * and a new Skill to the listener found in onAttach, then closes. An index of -1 marks a new
 * skill.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.skills

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvSkillEditBinding
import com.welnotro.jobswipe.network.model.Skill
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SkillEditFragment : BottomSheetDialogFragment() {

    /**
     * Only valid between onCreateView and onDestroyView; it is cleared on destroy so the fragment
     * holds no view after that.
     */
    private var binding: FragmentJobswipeCvSkillEditBinding? = null
    private lateinit var skill: Skill
    private lateinit var saveListener: SkillEditSaveListener
    /**
     * Stays -1 unless a non-negative index arrives in the arguments, which switches the dialog to
     * edit mode.
     */
    private var skillIndex: Int = -1

    interface SkillEditSaveListener {
        fun updated(index: Int, skill: Skill)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobswipeCvSkillEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no skill argument this falls back to an empty-title Skill, so the add dialog opens
        // with an empty field.
        skill = arguments?.getParcelable(ARG_SKILL) ?: Skill("")
        skillIndex = arguments?.getInt(ARG_SKILL_INDEX) ?: -1

        binding?.apply {
            if (skillIndex >= 0) {
                titleText.setText(R.string.title_cv_builder_edit_skill_dialog)
            } else {
                titleText.setText(R.string.title_cv_builder_add_skill_dialog)
            }

            if (skill.title.isNotBlank()) {
                skillTextEditText.setText(skill.title)
            }

            saveButton.setOnClickListener {
                // Empty input dismisses without calling the listener, while whitespace-only text
                // is still passed on.
                if (skillTextEditText.text.isNotEmpty()) {
                    saveListener.updated(
                        skillIndex, Skill(skillTextEditText.text.toString())
                    )
                }
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, so a dialog shown from SkillsFragment's
        // childFragmentManager reports back to it. If neither the parent nor the activity
        // implements the listener, this throws at attach time, before saveListener is ever read.
        saveListener = parentFragment as? SkillEditSaveListener
            ?: (activity as? SkillEditSaveListener ?: throw IllegalStateException(
                "Parent fragment or activity does not implement ${SkillEditSaveListener::class.java.name}"
            ))
    }

    companion object {
        val TAG = SkillEditFragment::class.java.simpleName
        val ARG_SKILL = "skill"
        val ARG_SKILL_INDEX = "skill_index"

        /**
         * The defaults give add mode: a null skill becomes an empty Skill in onViewCreated, with
         * index -1.
         */
        fun newInstance(skill: Skill? = null, index: Int = -1) =
            SkillEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SKILL, skill)
                    putInt(ARG_SKILL_INDEX, index)
                }
            }
    }
}
