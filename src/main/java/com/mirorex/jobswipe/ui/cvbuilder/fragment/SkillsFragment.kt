/*
 * A full-screen dialog where the user edits a CV's list of skills and then passes the whole list
 * to a listener to be saved. The skills arrive in the arguments bundle from newInstance and are
 * read into `skills` in onViewCreated. Each add, edit or delete changes that list and the rows in
 * skillsLayout together, so row i always shows skills[i]. The edit and delete buttons on each row
 * go through onClick, which reads the skill index from the tag on the button's parent row. When
 * the user saves, the listener calls back to close the dialog on success, or to re-enable saving
 * and show an error on failure.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.listener.CVBuilderSectionDataUpdateListener
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.ui.cvbuilder.model.Skill
import com.mirorex.jobswipe.util.CommonUtil
import com.mirorex.jobswipe.util.nextAvailableIndex

class SkillsFragment : DialogFragment(), View.OnClickListener {

    /**
     * This is the working list the user edits. Edit, update and delete all use the same index into
     * this list and into skillsLayout's children, so the two must stay in the same order.
     */
    private lateinit var skills: ArrayList<Skill>

    private lateinit var updateListener: CVBuilderSectionDataUpdateListener
    private lateinit var toolbar: Toolbar
    private lateinit var skillsLayout: LinearLayoutCompat
    private lateinit var addSkillButton: MaterialButton
    lateinit var saveButton: MaterialButton
    lateinit var savingSpinner: ProgressBar

    companion object {
        const val TAG = "SkillsFragment"
        const val ARG_SKILLS = "skills"

        @JvmStatic
        fun newInstance(cvModel: CVModel): SkillsFragment {
            return SkillsFragment().apply {
                arguments = Bundle().apply {
                    // When the model has no result, the fragment gets an empty list, so the editor
                    // opens with no rows.
                    putParcelableArrayList(ARG_SKILLS, cvModel.result?.deepCopyOfSkills() ?: arrayListOf())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_cv_builder_skills, container, false).apply {
                toolbar = findViewById(R.id.toolbar)
                skillsLayout = findViewById(R.id.skillsLayout)
                addSkillButton = findViewById(R.id.addSkillTextView)
                saveButton = findViewById(R.id.saveButton)
                savingSpinner = findViewById(R.id.savingSpinner)
            }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // If the arguments are missing, or have no list under ARG_SKILLS, the editor starts empty.
        skills = arguments?.getParcelableArrayList<Skill>(ARG_SKILLS) ?: arrayListOf()

        addSkillButton.setOnClickListener {

            context?.let {

                showAddSkillDialog(it)
            }
        }

        saveButton.setOnClickListener {

            // The spinner shows and the save button is disabled while the save is pending, which
            // stops a second tap from sending the list again. Only the failure callback turns them
            // back.
            savingSpinner.visibility = View.VISIBLE

            saveButton.isEnabled = false

            updateListener.onSkillsSavePressed(
                skills, { dismiss() }, { failureResponse ->

                    context?.let { context ->
                        savingSpinner.visibility = View.GONE

                        saveButton.isEnabled = true

                        CommonUtil.buildAlertDialog(
                            context,
                            context.getString(R.string.Popup_Title_Error),

                            failureResponse?.message ?: context.getString(R.string.Text_Something_Went_Wrong),

                            context.getString(android.R.string.ok),

                            true,

                            { dialog, which ->

                                dialog?.dismiss()
                            },
                        ).show()
                    }
                },
            )
        }

        layoutSkillViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is taken from the parent fragment first. Otherwise the activity is cast,
        // which throws ClassCastException if the activity does not implement the listener. This
        // must run before the save button can be tapped.
        if (parentFragment is CVBuilderSectionDataUpdateListener) {

            updateListener = parentFragment as CVBuilderSectionDataUpdateListener
        } else {

            updateListener = activity as CVBuilderSectionDataUpdateListener
        }
    }

    override fun onClick(v: View?) {
        // The index comes from the tag on the button's parent row. For example, tapping edit on a
        // row tagged 2 opens skills[2]. If the parent has no Int tag, the edit button uses index
        // 0.
        if (v?.id == R.id.skillEditButton) {

            context?.let {

                showEditSkillDialog((v.parent as? View)?.tag as? Int ?: 0, it)
            }
        } else if (v?.id == R.id.skillDeleteButton) {

            context?.let {

                showDeleteSkillDialog((v.parent as View), it)
            }
        }
    }

    // Shows the add skill dialog.
    private fun showAddSkillDialog(context: Context) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.Title_CV_Builder_Add_Skill_Dialog)

        val input = EditText(context)
        input.setHint(R.string.mycv_hint_skill)

        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        builder.setView(input)

        // Input that is blank or only whitespace adds nothing, but the dialog still closes. Other
        // text is stored as typed, without trimming.
        builder.setPositiveButton(R.string.Button_CV_Builder_Add_Skill_Dialog_Add) { dialog, which ->

            if (input.text.isNotBlank()) {

                addSkill(Skill(title = input.text.toString()))
            }

            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.Button_CV_Builder_Add_Skill_Dialog_Cancel) { dialog, which ->
            dialog.cancel()
        }

        builder.show()
    }

    // Shows the edit skill dialog.
    private fun showEditSkillDialog(skillViewIndex: Int, context: Context) {

        // The index must be within the list, or this throws before any dialog appears.
        val skill: Skill = skills[skillViewIndex]

        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.Title_CV_Builder_Edit_Skill_Dialog)

        val input = EditText(context)
        input.setHint(R.string.mycv_hint_skill)

        input.setText(skill.title)

        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        builder.setView(input)

        builder.setPositiveButton(R.string.Button_CV_Builder_Edit_Skill_Dialog_Update) { dialog, which ->

            if (input.text.isNotBlank()) {

                updateSkill(input.text.toString(), skillViewIndex)
            }
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.Button_CV_Builder_Edit_Skill_Dialog_Cancel) { dialog, which ->
            dialog.cancel()
        }

        builder.show()
    }

    // Shows the delete skill popup dialog.
    private fun showDeleteSkillDialog(skillViewContainer: View, context: Context) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.Title_CV_Builder_Delete_Skill_Dialog)
        builder.setMessage(R.string.Text_CV_Builder_Delete_Skill_Dialog)

        // Unlike edit, the row's tag is cast straight to Int here, so a row without an Int tag
        // throws instead of falling back to 0.
        builder.setPositiveButton(R.string.Button_Delete) { dialog, which ->
            removeSkillAt(skillViewContainer.tag as Int)

            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.Button_CV_Builder_Delete_Skill_Dialog_Cancel) { dialog, which ->
            dialog.cancel()
        }

        builder.show()
    }

    // Adds given skill to the list.
    private fun addSkill(skill: Skill) {

        skills.add(skill)

        // The row is added at the position that nextAvailableIndex returns after the append. This
        // must equal the skill's index in the list, or later edits and deletes will reach the
        // wrong row.
        addViewForSkill(skill, skills.nextAvailableIndex())
    }

    // Updates the skill, at given position
    // with provided text.
    private fun updateSkill(skillText: String, skillPosition: Int) {

        // An edit changes the Skill object in place and updates only the matching row's text. No
        // rows are rebuilt, because no index shifts.
        skills[skillPosition].title = skillText

        skillsLayout.getChildAt(skillPosition).findViewById<TextView>(R.id.skillTextView).text =
            skillText
    }

    // Adds a new view for given skill.
    private fun addViewForSkill(skill: Skill, skillPosition: Int) {
        val skillView =
            CVBuilderHelper.createSkillsItemView(skill, skillPosition, true, skillsLayout, context, this)

        // The row is inserted at its list index, not just added at the end.
        skillsLayout.addView(skillView, skillPosition)
    }

    // Removes skill at given index.
    private fun removeSkillAt(skillPosition: Int) {

        // After a removal, every row is rebuilt because the later indices shift. For example,
        // removing index 1 from [A, B, C] moves C from 2 to 1, and the rebuild redraws the rows at
        // positions 0 and 1.
        skills.removeAt(skillPosition)

        layoutSkillViews()
    }

    // Adds views of all skills.
    private fun layoutSkillViews() {

        // The old rows are cleared first so the rebuild does not duplicate them. An empty list
        // leaves the layout empty.
        skillsLayout.removeAllViews()

        skills.let {

            if (it.isNotEmpty()) {

                it.forEachIndexed { index, skill ->

                    addViewForSkill(skill, index)
                }
            }
        }
    }

    /**
     * DialogFragment reads this theme when it builds the dialog window.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
