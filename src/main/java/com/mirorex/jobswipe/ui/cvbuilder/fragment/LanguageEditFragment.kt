/*
 * Shows a full-screen dialog for adding or editing one Language entry, made of a title and a
 * proficiency level. newInstance packs the language and its list index into the arguments, and
 * onViewCreated reads them back and fills the views. Spinner selections are written to the
 * language as soon as they happen, while the title is copied only when Save is pressed. After the
 * title passes validation, the language and index go to the listener found in onAttach, and the
 * dialog closes. An index of -1 means adding a new entry, and 0 or more means editing an existing
 * one.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.mirorex.jobswipe.ui.cvbuilder.model.Language
import com.mirorex.jobswipe.util.checkIfEmpty
import com.mirorex.jobswipe.util.removeErrorOnTextChange

class LanguageEditFragment : DialogFragment() {

    /**
     * This index is never changed here; it is passed back to the listener as is, so the caller
     * knows which entry to replace, or that it should add one when the value is -1.
     */
    private var languageIndex = -1

    private lateinit var language: Language
    private lateinit var languageLevels: ArrayAdapter<CharSequence>
    private lateinit var saveListener: LanguageSaveListener

    private lateinit var toolbar: Toolbar
    private lateinit var languageTitleLayout: TextInputLayout
    private lateinit var languageTitleEditText: EditText
    private lateinit var languageLevelSelector: Spinner
    private lateinit var saveButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(
            R.layout.fragment_cv_builder_language_edit,
            container, /* attachToRoot= */false
        )
        // These views are cached in lateinit fields, and onViewCreated relies on them already
        // being assigned.
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        languageTitleLayout = view.findViewById<TextInputLayout>(R.id.languageTitleLayout)
        languageTitleEditText = view.findViewById<EditText>(R.id.languageTitleEditText)
        languageLevelSelector = view.findViewById<Spinner>(R.id.languageLevelSelector)
        saveButton = view.findViewById<MaterialButton>(R.id.saveButton)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setNavigationOnClickListener { dismiss() }

        // A missing arguments bundle or a null parcel starts from a blank Language("", ""), which
        // is the add case.
        language = if (null != arguments?.getParcelable<Language>(ARG_LANGUAGE)) {
            arguments?.getParcelable<Language>(ARG_LANGUAGE)!!
        } else {
            Language("", "")
        }

        // This gives -1 only when there are no arguments at all; newInstance always stores the
        // index.
        languageIndex = arguments?.getInt(ARG_LANGUAGE_INDEX) ?: -1

        // For example, index 2 shows the edit title, and -1 shows the add title.
        if (languageIndex >= 0) {
            toolbar.setTitle(R.string.Title_Language_Edit_Language)
        } else {
            toolbar.setTitle(R.string.Title_Language_Add_Language)
        }

        languageLevels = ArrayAdapter.createFromResource(
            view.context,
            R.array.Language_Proficiency_Options,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item
        )

        languageLevelSelector.setAdapter(languageLevels)
        languageLevelSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The adapter holds items from a string-array resource, so the cast holds. The
                    // spinner also reports its first selection after the adapter is set, so a new
                    // entry gets the first option as its level without the user touching it.
                    val selectedLanguageLevel = adapterView.selectedItem as String
                    language.level = selectedLanguageLevel
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                    // do nothing
                }
            }

        languageTitleLayout.removeErrorOnTextChange()

        languageTitleEditText.setText(language.title)
        if (!language.level.isNullOrBlank()) {
            // getPosition returns -1 when the stored level is not one of the options, and then the
            // spinner stays on its default item.
            val selectedLanguageLevelPosition = languageLevels.getPosition(language.level)
            if (selectedLanguageLevelPosition >= 0) {
                languageLevelSelector.setSelection(selectedLanguageLevelPosition)
            }
        }

        saveButton.setOnClickListener {
            if (validate()) {
                // Only the title is copied here, because the level is already kept in sync by the
                // selection listener.
                language.title = languageTitleEditText.text.toString()
                saveListener.onLanguageSavePressed(language, languageIndex)
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked first, then the host activity. If neither implements the
        // listener, attaching fails, so the dialog must be shown from such a host.
        saveListener = if (parentFragment is LanguageSaveListener) {
            parentFragment as LanguageSaveListener
        } else if (activity is LanguageSaveListener) {
            activity as LanguageSaveListener
        } else {
            throw IllegalStateException(
                "Parent fragment or activity does not implement "
                        + LanguageSaveListener::class.java.name
            )
        }
    }

    /**
     * The dialog is built with this style, not the theme passed to setStyle in onCreate.
     */
    override fun getTheme() = R.style.FullScreenDialog

    private fun validate(): Boolean {
        // The check passes only when checkIfEmpty reports that the title layout is not empty.
        return !languageTitleLayout.checkIfEmpty()
    }

    interface LanguageSaveListener {
        /**
         * A languageIndex of -1 means the language is new and should be added, not used to replace
         * an entry.
         */
        fun onLanguageSavePressed(language: Language, languageIndex: Int = -1)
    }

    companion object {
        const val TAG: String = "LanguageEditFragment"

        val ARG_LANGUAGE = "language"
        val ARG_LANGUAGE_INDEX = "language_index"

        @JvmStatic
        fun newInstance(
            language: Language? = null,
            index: Int = -1
        ): LanguageEditFragment {
            val fragment = LanguageEditFragment()
            val args = Bundle()
            args.putParcelable(ARG_LANGUAGE, language)
            args.putInt(ARG_LANGUAGE_INDEX, index)
            fragment.setArguments(args)
            return fragment
        }
    }
}
