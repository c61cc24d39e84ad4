/*
 * Shows a full-screen dialog where the user edits the About Me text of their CV. newInstance packs
 * the current text, a job category id and an optional UI language into the fragment arguments.
 * onViewCreated reads them back, fills the edit field, wires the buttons and builds an example
 * line from the shared view model's config. Saving passes the edited text to the activity-scoped
 * view model and then dismisses. The binding exists only between onCreateView and onDestroyView.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.aboutme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvAboutMeBinding
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel

class AboutMeEditFragment : DialogFragment() {

    companion object {

        val TAG = "AboutMeEditFragment"
        const val ARG_ABOUT_ME_TEXT = "aboutMeText"
        const val ARG_USER_JOB_CATEGORY_ID = "userJobCategoryId"
        const val ARG_USER_UI_LANGUAGE = "userUILanguage"

        fun newInstance(aboutMeText: String, userJobCategoryId: Int, userUILanguage: String? = null): AboutMeEditFragment {
            val fragment = AboutMeEditFragment()
            val args = Bundle()
            args.putString(ARG_ABOUT_ME_TEXT, aboutMeText)
            args.putInt(ARG_USER_JOB_CATEGORY_ID, userJobCategoryId)
            args.putString(ARG_USER_UI_LANGUAGE, userUILanguage)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentJobswipeCvAboutMeBinding? = null
    /**
     * Scoped to the host activity, so the saved text reaches the same view model instance that the
     * CV screen uses.
     */
    private val viewModel: JobSwipeCVViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog the app theme instead of the default dialog theme.
        setStyle(STYLE_NORMAL, R.style.Theme_Jobswipe)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJobswipeCvAboutMeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val aboutMeText = arguments?.getString(ARG_ABOUT_ME_TEXT) ?: ""
        // getInt returns 0 for a missing key, so -1 results only when arguments is null.
        val userJobCategoryId = arguments?.getInt(ARG_USER_JOB_CATEGORY_ID) ?: -1
        val userUILanguage = arguments?.getString(ARG_USER_UI_LANGUAGE)

        // Set text from parent
        binding?.aboutMeEditText?.setText(aboutMeText)

        listenToViews()
        observeViewModel()

        // Set example text
        userJobCategoryId.takeIf { it != -1 }?.let { jobCategoryId ->
            userUILanguage?.takeIf { it.isNotBlank() }?.let { uiLanguage ->
                var exampleText = ""
                // If no category or translation matches, exampleText stays empty and the formatted
                // string is still shown, with an empty example.
                viewModel.configModel?.result?.jobCategories?.firstOrNull {
                    it.jobCategoryId == jobCategoryId
                }?.translations?.firstOrNull {
                    // The language code comparison is case-sensitive, so "en" does not match "EN".
                    it.languageCode.equals(uiLanguage)
                }?.aboutMeExample?.let {
                    exampleText = it
                }
                val displayString = getString(
                    R.string.text_cv_builder_about_me_example,
                    exampleText
                )
                binding?.exampleTextView?.text = displayString
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references after the views are destroyed. Later binding?. calls then do
        // nothing.
        binding = null
    }

    private fun listenToViews() {
        binding?.apply {
            saveButton.setOnClickListener {
                // The text is read and handed over before dismiss, while the views still exist.
                viewModel.onAboutMeSavePressed(aboutMeEditText.text.toString())
                dismiss()
            }

            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    private fun observeViewModel() {

    }
}
