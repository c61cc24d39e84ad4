/*
 * Full-width dialog that checks a new password typed twice and returns it through the
 * FragmentManager result API. The host must register with setUpFragmentResultListener on the
 * manager the dialog is shown with, because setFragmentResult delivers through the dialog's parent
 * manager. A valid save sets the result and dismisses. A failed check puts an error on one field,
 * and RemoveErrorOnTextChangeWatcher clears it on the next keystroke.
 */
package com.welnotro.jobswipe.ui.myprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.DialogNewPasswordBinding
import com.welnotro.jobswipe.util.RemoveErrorOnTextChangeWatcher

/**
 * Asks for a new password twice; only a password long enough and confirmed is delivered to the
 * listener registered through setUpFragmentResultListener.
 */
class NewPasswordDialog : DialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so the view tree is not kept once the view
     * is destroyed.
     */
    private var binding: DialogNewPasswordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            passwordEditText.addTextChangedListener(RemoveErrorOnTextChangeWatcher(passwordHolder))
            passwordConfirmEditText.addTextChangedListener(RemoveErrorOnTextChangeWatcher(passwordConfirmHolder))
            saveButton.setOnClickListener {
                val password = passwordEditText.text.toString()
                // Length is checked before the match, and only one error is shown per tap: "abc"
                // typed twice gets the length error, "secret12" with "secret13" gets the confirm
                // error, and "secret12" twice is sent.
                when {
                    password.length < MIN_PASSWORD_LENGTH ->
                        passwordHolder.error = getString(R.string.profile_new_password_error_length)
                    password != passwordConfirmEditText.text.toString() ->
                        passwordConfirmHolder.error = getString(R.string.profile_new_password_error_confirm)
                    else -> {
                        setFragmentResult(NEW_PASSWORD_REQUEST, bundleOf(NEW_PASSWORD_RESULT to password))
                        dismiss()
                    }
                }
            }
            // Cancel dismisses without setting a result, so the registered callback is not called.
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        val TAG: String = NewPasswordDialog::class.java.simpleName

        // The same minimum that registration asks for.
        private const val MIN_PASSWORD_LENGTH = 6

        private const val NEW_PASSWORD_REQUEST = "NewPasswordRequest"
        private const val NEW_PASSWORD_RESULT = "NewPasswordResult"

        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            newPassword: (String?) -> Unit
        ) {
            // A later registration for the same key replaces this one, and a result waits until
            // lifecycleOwner is at least started. The callback takes a nullable string because
            // getString returns null for a missing key.
            fragmentManager.setFragmentResultListener(
                NEW_PASSWORD_REQUEST,
                lifecycleOwner
            ) { _, bundle ->
                newPassword(bundle.getString(NEW_PASSWORD_RESULT))
            }
        }
    }
}
