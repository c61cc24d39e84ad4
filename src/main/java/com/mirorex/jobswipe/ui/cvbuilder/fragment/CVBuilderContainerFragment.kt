/*
 * Hosts the CV builder as a full-screen dialog. It inflates a toolbar and an empty container, puts
 * CVBuilderFragment into that container through the child fragment manager, and tells the host
 * activity when the dialog is dismissed.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.welnotro.jobswipe.R

class CVBuilderContainerFragment : DialogFragment() {
    private lateinit var toolbar: Toolbar
    private lateinit var fragmentContainer : FrameLayout

    /**
     * The activity implements this to learn when the builder closes; onDismiss calls it through a
     * safe cast, so a host that does not implement it is simply not notified.
     */
    interface OnDismissListener {
        fun onCVBuilderDismissed()
    }

    companion object {
        val TAG = "CVBuilderContainerFragment"

        fun newInstance() = CVBuilderContainerFragment().apply {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_full_screen_fragment_holder, container, false)

        toolbar = view.findViewById(R.id.toolbar)
        fragmentContainer = view.findViewById(R.id.fragmentContainer)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.title = "JobSwipe CV"

        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // On recreation the child fragment manager restores the existing CVBuilderFragment, so
        // adding it only on first creation avoids stacking a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                CVBuilderFragment.newInstance()).commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? OnDismissListener)?.onCVBuilderDismissed()
    }

    /**
     * Dialog creation uses this style rather than the theme given to setStyle.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
