/*
 * Shows a full-screen dialog for editing the CV's languages. It fills a working list from the
 * shared activity view model, draws one item view per language, and hands the whole list back to
 * the view model only when the save button is pressed. A child LanguageEditFragment handles adds
 * and edits and reports back through onLanguageSavePressed, while deletes go through a
 * confirmation alert. Every change to the list is followed by layoutLanguageViews, which rebuilds
 * the item views from it.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.languages

import androidx.fragment.app.DialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvLanguagesBinding
import com.welnotro.jobswipe.network.model.Language
import com.welnotro.jobswipe.network.model.sortByProficiency
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel
import com.welnotro.jobswipe.util.addChildViewAboveLastView
import com.welnotro.jobswipe.util.removeAllButLastView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serves as the click listener for each item's edit and delete buttons, and as the save callback
 * for the child edit dialog.
 */
@AndroidEntryPoint(DialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class LanguagesFragment : Hilt_LanguagesFragment(), View.OnClickListener,
    LanguageEditFragment.LanguageSaveListener {

    companion object {
        val TAG: String = "LanguagesFragment"
        fun newInstance(): LanguagesFragment = LanguagesFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every later use goes through binding?, so
     * calls made after the view is gone do nothing.
     */
    private var binding: FragmentJobswipeCvLanguagesBinding? = null

    @Inject
    lateinit var jobSwipeCVViewHelper: JobSwipeCVViewHelper

    private val viewModel: JobSwipeCVViewModel by activityViewModels()
    /**
     * Working list that this dialog edits; it is passed to the view model only on save.
     */
    private lateinit var languages: ArrayList<Language>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(STYLE_NORMAL, R.style.Theme_Jobswipe)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobswipeCvLanguagesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cvData = viewModel.cvData.value
        // Falls back to an empty list when the view model has no CV result yet, and that empty
        // list makes layoutLanguageViews open the add dialog at once.
        languages = cvData?.result?.deepCopyOfLanguages() ?: arrayListOf()

        // languages must be assigned before this call, because layoutLanguageViews reads it.
        layoutLanguageViews()
        listenToViews()
        observeViewModel()
    }

    private fun listenToViews() {
        binding?.apply {

            toolbar.setNavigationOnClickListener { dismiss() }

            addLanguageLayoutTextView.setOnClickListener {
                showAddLanguageDialog()
            }

            saveButton.setOnClickListener {
                // The whole working list is sent in one call, so the view model sees none of the
                // edits until save is pressed.
                viewModel.onLanguagesSavePressed(languages)
                dismiss()
            }
        }
    }

    /** Language Save Listener **/

    override fun onLanguageSavePressed(language: Language, languageIndex: Int) {
        // A non-negative index replaces an existing entry, for example 2 replaces languages[2],
        // while a negative index such as -1 appends a new language.
        if (languageIndex >= 0) {
            updateLanguage(language, languageIndex)
        } else {
            addLanguage(language)
        }
    }

    /** onClickListener **/

    override fun onClick(view: View?) {
        when {
            view?.id == R.id.languageEditButton -> {
                // The row position comes from the tag on the edit button's parent; when that tag
                // is missing or is not an Int, position 0 is edited.
                val languagePosition = (view.parent as? View)?.tag as? Int ?: 0
                showEditLanguageDialog(languagePosition)
            }

            view?.id == R.id.languageDeleteButton -> {
                context?.apply {
                    // The delete button sits one level deeper, so its grandparent is the view that
                    // carries the position tag.
                    showDeleteLanguageDialog(view.parent.parent as View, this)
                }
            }
        }
    }

    /** Dialogs **/

    private fun showAddLanguageDialog() {

        LanguageEditFragment.newInstance()
            .show(childFragmentManager, LanguageEditFragment.TAG)
    }

    private fun showEditLanguageDialog(languagePosition: Int) {

        // Indexes the working list directly, so the position must lie in 0 until languages.size.
        val language = languages[languagePosition]

        LanguageEditFragment.newInstance(language, languagePosition)
            .show(childFragmentManager, LanguageEditFragment.TAG)
    }

    private fun showDeleteLanguageDialog(educationContainerView: View, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.apply {
            setTitle(R.string.are_you_sure)
            setMessage(R.string.text_cv_builder_delete_language_dialog)
            setPositiveButton(R.string.button_delete) { dialog, which ->
                val educationPosition = educationContainerView.tag as Int
                removeLanguage(educationPosition)
                dialog.dismiss()
            }
            setNegativeButton(android.R.string.cancel) { dialog, which ->
                dialog.cancel()
            }
        }
        builder.show()
    }

    /** Adding, Updating, Removing and Layout Language views **/

    private fun addLanguage(language: Language) {
        languages.add(language)
        layoutLanguageViews()
    }

    private fun updateLanguage(language: Language, languagePosition: Int) {
        languages[languagePosition] = language
        layoutLanguageViews()
    }

    private fun addViewForLanguage(language: Language, languagePosition: Int) {
        binding?.apply {
            val languageItemView = jobSwipeCVViewHelper.createLanguageItemView(
                language = language,
                position = languagePosition,
                showControls = true,
                parent = languageLayout,
                context = context,
                onClickListener = this@LanguagesFragment
            )
            // Rows are appended one at a time in the order layoutLanguageViews passes them in.
            languageLayout.addChildViewAboveLastView(languageItemView)
        }
    }

    private fun removeLanguage(languagePosition: Int) {
        languages.removeAt(languagePosition)
        layoutLanguageViews()
    }

    private fun layoutLanguageViews() {
        binding?.apply {

            // Removes the rows from the previous pass so that a rebuild does not duplicate them.
            languageLayout.removeAllButLastView()

            if (languages.isNotEmpty()) {
                context?.apply {
                    // Positions are indexes into the sorted result, so the first sorted language
                    // is tagged 0, the next 1, and so on.
                    val sortedLanguages = languages.sortByProficiency(this)
                    sortedLanguages.forEachIndexed { index, language ->
                        addViewForLanguage(language, index)
                    }
                }
            } else {
                // With no languages, a programmatic click on the add row opens the add dialog
                // straight away.
                addLanguageLayoutTextView.callOnClick()
            }
        }
    }

    /** Observe view model**/

    private fun observeViewModel() {}
}
