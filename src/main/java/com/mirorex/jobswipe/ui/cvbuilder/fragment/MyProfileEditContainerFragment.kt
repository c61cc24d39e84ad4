/*
 * Shows a full-screen dialog that hosts MyProfileFragment in its child container and relays its
 * save events upward. When the profile reports a save, it notifies a ProfileUpdatedListener,
 * looked up on the parent fragment and then on the activity, and then closes itself.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.welnotro.jobswipe.R
import com.mirorex.jobswipe.ui.MyProfileFragment

class MyProfileEditContainerFragment : DialogFragment(), MyProfileFragment.MyProfileSaveListener {

    /**
     * Implemented by whoever opened this dialog, to learn that the profile changed.
     */
    interface ProfileUpdatedListener {
        fun onProfileUpdated()
    }

    private lateinit var toolbar: Toolbar
    private lateinit var fragmentContainer: FrameLayout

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
        val view = inflater.inflate(R.layout.dialog_full_screen_fragment_holder, container, false)
        toolbar = view.findViewById(R.id.toolbar)
        fragmentContainer = view.findViewById(R.id.fragmentContainer)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The profile form is added through the child fragment manager, so it lives inside this
        // dialog's container and is owned by it.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, MyProfileFragment.newInstance())
            .commit();
    }

    /**
     * Notifies before dismissing, so the listener is looked up while parentFragment and activity
     * are still set.
     */
    override fun onProfileSaved() {
        onProfileUpdated()
        dismiss()
    }

    override fun onProfileUpdated() {
        // The parent fragment takes precedence over the activity. If neither implements the
        // interface, the update is silently dropped.
        val listener: ProfileUpdatedListener? = if (parentFragment is ProfileUpdatedListener) {
            parentFragment as ProfileUpdatedListener
        } else if (activity is ProfileUpdatedListener) {
            activity as ProfileUpdatedListener
        } else {
            null
        }
        listener?.onProfileUpdated()
    }


    companion object {
        val TAG = "MyProfileEditContainerFragment"

        fun newInstance() =
            MyProfileEditContainerFragment().apply {

            }
    }
}
