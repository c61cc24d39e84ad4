/*
 * Shows a two-tab screen and swaps one child fragment into fragment_holder depending on which tab
 * is picked. onViewCreated adds the tabs, attaches the listener, then selects the create-CV tab,
 * and that selection loads the builder child. The binding and both Tab references are tied to the
 * current view, and the listener tells the tabs apart by comparing against those stored
 * references.
 */
package com.welnotro.jobswipe.ui.mycv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentMycvBinding
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVFragment
import com.welnotro.jobswipe.ui.uploadcv.UserUploadCVFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MyCVFragment : Hilt_MyCVFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, because the fragment can outlive its view.
     */
    private var binding: FragmentMycvBinding? = null
    private var uploadCVTab: TabLayout.Tab? = null
    private var jobswipeCVTab: TabLayout.Tab? = null

    companion object {
        fun newInstance() = MyCVFragment()

        fun TAG() = "MyCVFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMycvBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listenToViews()
        observeViewModel()

        // The first tab added to a TabLayout is auto-selected before the listener exists. This
        // explicit select therefore fires onTabSelected and loads the builder child on every view
        // creation.
        jobswipeCVTab?.select()
    }

    private fun listenToViews() {
        binding?.apply {
            // A fresh view starts with no tabs. The check keeps a second addTabs call from adding
            // duplicates and from replacing the stored references.
            if (mycvTabs.tabCount == 0) {
                addTabs()
            }

            mycvTabs.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Both branches compare by reference, so only the two Tab objects created
                        // in addTabs trigger a child swap. Reselecting a tab does nothing.
                        if (tab == uploadCVTab) {
                            showUploadCV()
                        } else if (tab == jobswipeCVTab) {
                            showJobswipeCVBuilder()
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
            )
        }
    }

    private fun showUploadCV() {
        // The child is added only if none exists with this tag, so an instance that is already
        // showing or was restored is kept. Because replace removes the other child, switching back
        // to a tab builds a new instance.
        val fragment = childFragmentManager.findFragmentByTag(UserUploadCVFragment.TAG)
        if (fragment == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_holder,
                    UserUploadCVFragment.newInstance(false),
                    UserUploadCVFragment.TAG
                )
                .commit()
        }
    }

    private fun showJobswipeCVBuilder() {
        // This tag must be the same literal as the one given to replace below, otherwise the
        // lookup never finds the existing child.
        val fragment = childFragmentManager.findFragmentByTag("JobSwipeCVFragment")
        if (fragment == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_holder,
                    JobSwipeCVFragment.newInstance(),
                    "JobSwipeCVFragment"
                )
                .commit()
        }
    }

    private fun addTabs() {
        binding?.apply {
            uploadCVTab = mycvTabs.newTab().setText(R.string.button_upload_cv)
            jobswipeCVTab = mycvTabs.newTab().setText(R.string.button_create_cv)

            mycvTabs.addTab(uploadCVTab!!)
            mycvTabs.addTab(jobswipeCVTab!!)
        }
    }

    private fun observeViewModel() {
    }
}
