/*
 * Hosts a tab bar whose selection swaps a child fragment in a single frame container: tab 0 shows
 * YourCvFragment and tab 1 CVBuilderFragment. Views are looked up in onViewCreated, where the tab
 * listener is attached and, on a fresh start only, YourCvFragment is placed in the container.
 * selectTabPosition relies on those lookups, so it works only after the view exists.
 */
package com.mirorex.jobswipe.ui.cvbuilder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welnotro.jobswipe.R
import com.google.android.material.tabs.TabLayout
import com.mirorex.jobswipe.ui.YourCvFragment
import com.mirorex.jobswipe.ui.cvbuilder.fragment.CVBuilderFragment

class CVHolderFragment : Fragment() {

    /**
     * Both fields are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: TabLayout
    lateinit var cvFragmentHolder: FrameLayout

    companion object {
        fun newInstance() = CVHolderFragment()

        fun TAG(): String = "CVHolderFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cv_holder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tabs)
        cvFragmentHolder = view.findViewById(R.id.cv_fragment_container)
        // The listener is set up on every view, a recreated one too; the initial fragment only on a
        // fresh start, as after recreation the child fragment manager restores the shown fragment.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Define the variable push that will hold the fragment
                var push:Fragment? = null

                // A null tab or any position other than 0 or 1 leaves push null, and the container
                // is left unchanged.
                when(tab?.position) {
                    0 -> {
                        push = YourCvFragment.newInstance()
                    }
                    1 -> {
                        push = CVBuilderFragment.newInstance()
                    }
                }

                // Replace the push
                if (push != null) {
                    val fragmentManager: FragmentManager = childFragmentManager
                    // Replace removes whatever the container holds, so every selection creates a
                    // fresh fragment, even when returning to a tab shown before; nothing is added
                    // to the back stack.
                    fragmentManager.beginTransaction().replace(
                        R.id.cv_fragment_container,
                        push
                    ).commit()
                }
            }
        })

        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.cv_fragment_container, YourCvFragment.newInstance())
                .commit()
        }
    }

    fun selectTabPosition(position: Int) {
        // Selecting the tab that is already selected calls onTabReselected, which is empty, so the
        // fragment is not replaced.
        tabLayout.selectTab(tabLayout.getTabAt(position))
    }
}
