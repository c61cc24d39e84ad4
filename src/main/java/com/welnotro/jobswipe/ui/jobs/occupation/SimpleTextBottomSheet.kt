/*
 * Shows a bottom sheet with a title, one text field and a save button, set up entirely from its
 * fragment arguments. A caller builds it with newInstance, shows it, and registers
 * setUpFragmentResultListener on the FragmentManager the sheet is shown in. Tapping save posts the
 * typed text under a private request key and then closes the sheet. Empty input closes the sheet
 * without posting anything, so the listener is not called.
 */
package com.welnotro.jobswipe.ui.jobs.occupation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.databinding.FragmentSimpleTextBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SimpleTextBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the view binding only from onCreateView to onDestroyView and is null otherwise, so
     * view code reaches it through safe calls.
     */
    private var binding: FragmentSimpleTextBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSimpleTextBottomSheetBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops the binding because the fragment instance can outlive its view, and the binding
        // would otherwise keep the old view hierarchy referenced.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        // Left nullable because the key is absent when newInstance got no current value;
        // setText(null) then shows an empty field.
        val currentValue = arguments?.getString(ARG_CURRENT_VALUE)
        val hint = arguments?.getString(ARG_HINT).orEmpty()
        val buttonText = arguments?.getString(ARG_BUTTON_TEXT).orEmpty()
        binding?.apply {
            titleText.text = title
            textEditText.setText(currentValue)
            textLayout.hint = hint
            saveButton.text = buttonText
            saveButton.setOnClickListener {
                // Only the length is checked, so a value of just spaces is still posted.
                if (textEditText.text.isNotEmpty()) {
                    setFragmentResult(SIMPLE_TEXT_BOTTOM_SHEET_REQUEST, bundleOf(
                        SAVED_VALUE_RESULT to textEditText.text.toString()
                    ))
                }
                dismiss()
            }
        }
    }

    companion object {

        fun newInstance(
            title: String,
            currentValue: String? = null,
            hint: String,
            buttonText: String,
        ): SimpleTextBottomSheet {
            return SimpleTextBottomSheet().apply {
                val bundle = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_HINT, hint)
                    putString(ARG_BUTTON_TEXT, buttonText)
                    // Only stored when given, so onViewCreated reads null for a missing starting
                    // value.
                    if (currentValue != null) {
                        putString(ARG_CURRENT_VALUE, currentValue)
                    }
                }
                this.arguments = bundle
            }
        }

        fun setUpFragmentResultListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, savedValue: (String?) -> Unit) {
            // The callback runs only while the lifecycleOwner is at least started, and it receives
            // null if the bundle lacks the saved value key.
            fragmentManager.setFragmentResultListener(SIMPLE_TEXT_BOTTOM_SHEET_REQUEST, lifecycleOwner) { _, data ->
                savedValue(data.getString(SAVED_VALUE_RESULT))
            }
        }

        val TAG: String = SimpleTextBottomSheet::class.java.simpleName
        const val ARG_TITLE = "title"
        const val ARG_CURRENT_VALUE = "current_value"
        const val ARG_BUTTON_TEXT = "button_text"
        const val ARG_HINT = "hint"

        private const val SIMPLE_TEXT_BOTTOM_SHEET_REQUEST = "simple_text_bottom_sheet_request"
        private const val SAVED_VALUE_RESULT = "saved_value"
    }
}
