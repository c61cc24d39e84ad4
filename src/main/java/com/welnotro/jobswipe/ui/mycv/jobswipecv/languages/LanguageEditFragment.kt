/*
 * Shows a bottom sheet that edits an existing language entry or adds a new one. The Language and
 * its list index come from the arguments. The title goes into a text field and the level into a
 * spinner of proficiency options. The spinner writes the chosen level straight into that Language
 * object as the user picks it. On save, the title is validated and copied in, then the same object
 * and the index go to a listener found in onAttach.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.languages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvLanguageEditBinding
import com.welnotro.jobswipe.network.model.Language
import com.welnotro.jobswipe.util.checkIfEmpty
import com.welnotro.jobswipe.util.removeErrorOnTextChange
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic

class LanguageEditFragment : BottomSheetDialogFragment() {

    /**
     * Nulled in onDestroyView, and every later use goes through ?. so handlers do nothing once the
     * view is gone.
     */
    private var binding: FragmentJobswipeCvLanguageEditBinding? = null

    //arguments
    private lateinit var language: Language
    /**
     * -1 marks a new entry; 0 or more is the entry's position in the list, which sets the sheet
     * title and is passed back on save.
     */
    private var languageIndex: Int = -1

    private lateinit var languageLevels: ArrayAdapter<CharSequence>
    private lateinit var saveListener: LanguageSaveListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding = FragmentJobswipeCvLanguageEditBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no Language was passed, for example newInstance(null), an empty Language is edited
        // instead.
        this.language = arguments?.getParcelable<Language>(ARG_LANGUAGE) ?: Language("", "")
        // The -1 fallback applies only when there are no arguments at all.
        this.languageIndex = arguments?.getInt(ARG_LANGUAGE_INDEX) ?: -1

        languageLevels = ArrayAdapter.createFromResource(
            view.context,
            R.array.language_proficiency_options,
            com.welnotro.jobswipe.R.layout.simple_spinner_dropdown_item
        )

        // Apply the adapter to the spinner.
        binding?.let {
            if (languageIndex >= 0) {
                it.titleText.setText(R.string.title_language_edit_language)
            } else {
                it.titleText.setText(R.string.add_language)
            }

            it.languageLevelSelector.adapter = languageLevels
            it.languageLevelSelector.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapter: AdapterView<*>,
                        view: View?,
                        pos: Int,
                        id: Long
                    ) {
                        // Mutates the shared language object, so the level changes even if the
                        // sheet is later dismissed without saving.
                        language.level = adapter.selectedItem as String

                    }

                    override fun onNothingSelected(p0: AdapterView<*>) {
                        //No-op
                    }
                }
            it.languageTitleLayout.removeErrorOnTextChange()
            it.languageTitleEditText.setText(language.title)

            if (!language.level.isNullOrBlank()) {
                // getPosition returns -1 for a stored level that is not among the options, and the
                // spinner then keeps its default item.
                val position = languageLevels.getPosition(language.level)

                if (position >= 0) {
                    it.languageLevelSelector.setSelection(position)
                }
            }
        }

        // Must run after the Language has been read from the arguments, because the save handler
        // captures that object.
        listenToViews()
        observeViewModel()

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun listenToViews() {
        binding?.let { currentBinding ->
            currentBinding.saveButton.setOnClickListener {
                val isValidated = validate()

                if (isValidated) {
                    // The title is copied only after validation passes, while the level was
                    // already set by the spinner listener.
                    language.title = currentBinding.languageTitleEditText.text.toString()

                    saveListener.onLanguageSavePressed(language, languageIndex)

                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so it wins when both it and the activity implement
        // the listener; if neither does, attaching fails immediately.
        saveListener = when {
            parentFragment is LanguageSaveListener -> parentFragment as LanguageSaveListener
            activity is LanguageSaveListener -> activity as LanguageSaveListener
            else -> throw IllegalStateException("Parent fragment or activity does not implement ${LanguageSaveListener::class.java.name}")
        }
    }

    private fun validate(): Boolean {
        // Without a binding the check counts as passed.
        return binding?.let { !it.languageTitleLayout.checkIfEmpty() } ?: true
    }

    private fun observeViewModel() {

    }

    interface LanguageSaveListener {
        /**
         * Receives the index unchanged, so -1 tells the receiver to add rather than replace.
         */
        fun onLanguageSavePressed(language: Language, languageIndex: Int = -1)
    }

    companion object {
        const val TAG = "LanguageEditFragment"

        val ARG_LANGUAGE = "language"
        val ARG_LANGUAGE_INDEX = "language_index"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param language a [Language] to be edited
         * @param index the index of given [language] in the cv, if it is fresh, it will
         *          be -1, otherwise it will be the index in the list.
         *
         * @return A new instance of [LanguageEditFragment]
         */
        @JvmStatic
        fun newInstance(language: Language? = null, index: Int = -1) =
            LanguageEditFragment().apply {
                // The index is always stored, even -1, so the fragment reads back exactly what the
                // caller gave.
                arguments = Bundle().apply {
                    putParcelable(ARG_LANGUAGE, language)
                    putInt(ARG_LANGUAGE_INDEX, index)
                }
            }
    }
}
