/*
 * Shows a full-screen dialog where the user edits the languages on a CV and then sends the whole
 * list in one save. The list comes in through the arguments and is changed locally by the add,
 * edit and delete flows. After every change, layoutLanguageViews rebuilds all rows from scratch.
 * Add and edit open a child LanguageEditFragment, which reports back through
 * onLanguageSavePressed, while delete asks for confirmation first. Save hands the list to the
 * listener resolved in onAttach.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.CVBuilderHelper
import com.mirorex.jobswipe.ui.cvbuilder.listener.CVBuilderSectionDataUpdateListener
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.ui.cvbuilder.model.Language
import com.mirorex.jobswipe.ui.cvbuilder.model.sortByProficiency
import com.mirorex.jobswipe.util.CommonUtil

class LanguagesFragment : DialogFragment(), View.OnClickListener,
    LanguageEditFragment.LanguageSaveListener {

    /**
     * Working list, read from ARG_LANGUAGES in onViewCreated and not set before that. Positions
     * passed to the edit and delete flows index into this list.
     */
    private lateinit var languages: ArrayList<Language>

    private lateinit var toolbar: Toolbar
    private lateinit var languageLayout: LinearLayoutCompat
    private lateinit var addLanguageButton: MaterialButton
    /**
     * Resolved in onAttach, which runs before the view exists, so the save click can rely on it
     * being set.
     */
    private lateinit var updateListener: CVBuilderSectionDataUpdateListener
    lateinit var saveButton: MaterialButton
    lateinit var savingSpinner: ProgressBar

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cv_builder_languages, container, false)
        toolbar = view.findViewById(R.id.toolbar)
        languageLayout = view.findViewById(R.id.languageLayout)
        addLanguageButton = view.findViewById(R.id.addLanguageButton)
        saveButton = view.findViewById(R.id.saveButton)
        savingSpinner = view.findViewById(R.id.savingSpinner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { dismiss() }

        // Missing arguments or a missing key give an empty list, and layoutLanguageViews answers
        // an empty list by opening the add dialog at once.
        languages = arguments?.getParcelableArrayList(ARG_LANGUAGES) ?: arrayListOf()
        addLanguageButton.setOnClickListener {
            showAddLanguageDialog()
        }
        saveButton.setOnClickListener {
            // The spinner is shown and the button disabled so the save cannot be sent twice while
            // pending. Only the error path restores them, because success dismisses the dialog.
            savingSpinner.visibility = View.VISIBLE
            saveButton.isEnabled = false
            updateListener.onLanguagesSavePressed(languages, saveComplete = {
                dismiss()
            }, saveError = { serverMessageModel ->
                context?.let {
                    // Runs inside context?.let, so if the fragment is already detached when the
                    // error arrives, nothing is reset or shown.
                    savingSpinner.visibility = View.GONE
                    saveButton.isEnabled = true
                    val title = it.getString(R.string.Popup_Title_Error)
                    // Falls back to the generic error text when the server model or its message is
                    // null.
                    val msg = serverMessageModel?.message ?: it.getString(
                        R.string.Text_Something_Went_Wrong
                    )
                    val buttonLabel = it.getString(android.R.string.ok)
                    CommonUtil.buildAlertDialog(
                        it,
                        title,
                        msg,
                        buttonLabel,
                        true
                    ) { dialog: DialogInterface?, _: Int -> dialog?.dismiss() }.show()
                }
            })
        }
        layoutLanguageViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity, so a nesting fragment wins. If
        // neither implements the listener, attaching fails with IllegalStateException.
        updateListener = if (parentFragment is CVBuilderSectionDataUpdateListener) {
            parentFragment as CVBuilderSectionDataUpdateListener
        } else if (activity is CVBuilderSectionDataUpdateListener) {
            activity as CVBuilderSectionDataUpdateListener
        } else {
            throw IllegalStateException(
                "Parent fragment or activity does not implement ${CVBuilderSectionDataUpdateListener::class.java.name}"
            )
        }
    }

    override fun onLanguageSavePressed(
        language: Language,
        languageIndex: Int
    ) {
        // A negative index marks a new entry and appends it. Any other index replaces that slot,
        // e.g. index 2 overwrites the third language.
        if (languageIndex >= 0) {
            updateLanguage(language, languageIndex)
        } else {
            addLanguage(language)
        }
    }

    override fun onClick(view: View?) {
        // Both buttons sit in item rows built with this fragment as their click listener. The row
        // position is read from the tag of the button's parent view.
        if (view != null && view.id == R.id.languageEditButton) {
            val parent = view.parent
            val tag = (parent as? View)?.tag
            // A missing or non-Int tag falls back to position 0.
            showEditLanguageDialog(
                if (tag is Int) tag else 0
            )
        } else if (view != null && view.id == R.id.languageDeleteButton) {
            // The confirmation dialog needs a context, so delete is skipped when detached. The
            // parent view is passed so its tag can be read on confirm.
            context?.let {
                showDeleteLanguageDialog(view.parent as View, it)
            }
        }
    }

    private fun showAddLanguageDialog() {
        val dialog = LanguageEditFragment.newInstance()
        dialog.show(childFragmentManager, LanguageEditFragment.TAG)
    }

    private fun showEditLanguageDialog(languagePosition: Int) {
        val language = languages[languagePosition]
        // The entry and its position go to the editor, so its save returns through
        // onLanguageSavePressed as an update.
        val dialog = LanguageEditFragment.newInstance(language, languagePosition)
        dialog.show(childFragmentManager, LanguageEditFragment.TAG)
    }

    private fun showDeleteLanguageDialog(educationContainerView: View, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.Title_CV_Builder_Delete_Language_Dialog)
        builder.setMessage(R.string.Text_CV_Builder_Delete_Language_Dialog)
        // The tag is cast to Int only when the user confirms, and cancel leaves the list
        // unchanged.
        builder.setPositiveButton(R.string.Button_Delete) { dialogs: DialogInterface, _: Int ->
            removeLanguage(educationContainerView.tag as Int)
            dialogs.dismiss()
        }
        builder.setNegativeButton(R.string.Button_CV_Builder_Delete_Language_Dialog_Cancel) { dialogs: DialogInterface, _: Int ->
            dialogs.cancel()
        }
        builder.show()
    }

    /**
     * Each mutator changes the list and then rebuilds every row, so row positions are reassigned
     * after any change.
     */
    private fun addLanguage(language: Language) {
        languages.add(language)
        layoutLanguageViews()
    }

    private fun updateLanguage(language: Language, languagePosition: Int) {
        languages[languagePosition] = language
        layoutLanguageViews()
    }

    private fun addViewForLanguage(language: Language, languagePosition: Int) {
        val itemView = CVBuilderHelper.createLanguageItemView(
            language, languagePosition, true,
            languageLayout, context, this
        )
        languageLayout.addView(itemView)
    }

    private fun removeLanguage(languagePosition: Int) {
        languages.removeAt(languagePosition)
        layoutLanguageViews()

    }

    /**
     * Clears the container and adds one row per language in proficiency order, passing each index
     * as the row position. With an empty list it clicks the add button, so opening with no
     * languages or deleting the last one brings up the add dialog. Does nothing without a context.
     */
    private fun layoutLanguageViews() {
        context?.let {
            languageLayout.removeAllViews()
            if (languages.isNotEmpty()) {
                languages.sortByProficiency(it)
                    .forEachIndexed { index, language ->
                        addViewForLanguage(language, index)
                    }
            } else {
                addLanguageButton.callOnClick()
            }

        }
    }

    companion object {
        @JvmField
        val TAG = "LanguagesFragment"
        const val ARG_LANGUAGES = "languages"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the supplied parameters.
         */
        @JvmStatic
        fun newInstance(cvModel: CVModel): LanguagesFragment {
            return LanguagesFragment().apply {
                arguments = Bundle().apply {
                    // Uses deepCopyOfLanguages on the model's result, or an empty list when result
                    // is null, and stores it as a parcelable list.
                    val languages = cvModel.result?.deepCopyOfLanguages() ?: arrayListOf()
                    putParcelableArrayList(
                        ARG_LANGUAGES,
                        languages
                    )
                }
            }
        }
    }
}
