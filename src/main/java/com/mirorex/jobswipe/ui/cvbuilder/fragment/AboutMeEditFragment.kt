/*
 * Shows a full-screen dialog where the user edits their About Me text. The text is prefilled from
 * the fragment arguments, with an optional example taken from the cached config for the user's job
 * category and UI language. onAttach picks the listener that receives the save, onCreateView binds
 * the views and the save button, and onViewCreated fills them in. Saving hands the text to that
 * listener with two callbacks: on success the dialog is dismissed, and on error the button is
 * restored and an alert is shown.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.mirorex.jobswipe.model.ConfigModel
import com.mirorex.jobswipe.ui.cvbuilder.listener.CVBuilderSectionDataUpdateListener
import com.mirorex.jobswipe.util.CommonUtil
import com.mirorex.jobswipe.util.SharedPrefUtil

class AboutMeEditFragment : DialogFragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var aboutMeEditText : EditText
    private lateinit var exampleTextView: TextView
    lateinit var saveButton : MaterialButton
    lateinit var savingSpinner : ProgressBar

    private lateinit var updateListener : CVBuilderSectionDataUpdateListener

    private lateinit var configModel : ConfigModel

    companion object {
        val TAG = "AboutMeEditFragment"

        const val ARG_ABOUT_ME_TEXT = "aboutMeText"
        const val ARG_USER_JOB_CATEGORY_ID = "userJobCategoryId"
        const val ARG_USER_UI_LANGUAGE = "userUILanguage"

        /**
         * Arguments go in a Bundle so they survive the system recreating the fragment;
         * userUILanguage may be null, and a null or blank value later suppresses the example text.
         */
        fun newInstance(aboutMeText: String, userJobCategoryId: Int, userUILanguage: String? = null) = AboutMeEditFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ABOUT_ME_TEXT, aboutMeText)
                putInt(ARG_USER_JOB_CATEGORY_ID, userJobCategoryId)
                putString(ARG_USER_UI_LANGUAGE, userUILanguage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_cv_builder_about_me, container, false)

        toolbar = view.findViewById(R.id.toolbar)
        aboutMeEditText = view.findViewById(R.id.aboutMeEditText)
        exampleTextView = view.findViewById(R.id.exampleTextView)
        saveButton = view.findViewById(R.id.aboutMeSaveButton)
        savingSpinner = view.findViewById(R.id.savingSpinner)

        // The spinner appears and the button is disabled before the call, so a second tap cannot
        // send another save while one is pending. Only the error callback re-enables them, because
        // success closes the dialog.
        saveButton.setOnClickListener {
            savingSpinner.visibility = View.VISIBLE
            saveButton.isEnabled = false
            updateListener.onAboutMeSavePressed(aboutMeEditText.text.toString(), {
                dismiss()
            },{errorResponse ->
                context?.let {
                    savingSpinner.visibility = View.GONE
                    saveButton.isEnabled = true
                    // Falls back to the generic error string when errorResponse or its message is
                    // null; the alert's button only dismisses it.
                    CommonUtil.buildAlertDialog(it, it.getString(R.string.Popup_Title_Error), errorResponse?.message ?: it.getString(R.string.Text_Something_Went_Wrong), it.getString(android.R.string.ok), true) { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                    }.show()
                }
            })
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Parses the config JSON cached in shared preferences under configJson; configModel is
        // lateinit, so this must run before the example lookup below reads it.
        configModel = Gson().fromJson(SharedPrefUtil.getString(activity as Context?,
            "configJson"), ConfigModel::class.java)

        val venueMetaDataJson = arguments?.getString(ARG_ABOUT_ME_TEXT) ?: ""
        val jobCategoryId = arguments?.getInt(ARG_USER_JOB_CATEGORY_ID) ?: -1
        val userUILanguage = arguments?.getString(ARG_USER_UI_LANGUAGE)

        aboutMeEditText.setText(venueMetaDataJson)

        // The example needs both a category and a language. For example, category 3 with language
        // en picks category 3's en translation. If any step in the chain finds nothing, the
        // example is an empty string that is still formatted into the label.
        if(jobCategoryId != -1 && !userUILanguage.isNullOrBlank()) {
            val aboutMeExample = configModel.result?.jobCategories?.firstOrNull { it.jobCategoryId == jobCategoryId }
                ?.translations?.firstOrNull { it.languageCode == userUILanguage }?.aboutMeExample ?: ""
            exampleTextView.text = getString(R.string.Text_CV_Builder_About_Me_Example, aboutMeExample)
        }

        toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = requireDialog()
        // requireDialog throws if no dialog exists; the window is asserted non-null so the
        // DialogAnimation enter and exit style can be applied.
        dialog.window!!.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements the listener. Otherwise the host activity must
        // implement it, because the plain cast throws ClassCastException if it does not.
        updateListener = when {
            parentFragment != null && parentFragment is CVBuilderSectionDataUpdateListener -> {
                parentFragment as CVBuilderSectionDataUpdateListener
            }
            else -> {
                activity as CVBuilderSectionDataUpdateListener
            }
        }
    }

    /**
     * DialogFragment builds its dialog with the theme returned here, so this style takes
     * precedence over the theme passed to setStyle.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
