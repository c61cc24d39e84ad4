/*
 * Full-screen dialog that lists occupation descriptions passed in through its arguments and lets
 * the user pick some. newInstance stores the list in the arguments bundle. onViewCreated reads the
 * list back and wires an OccupationDescriptionsAdapter into the recycler view. On save, the
 * adapter's selections go to a listener resolved in onAttach, either the parent fragment or the
 * activity, and the dialog dismisses. The close icon dismisses without reporting anything.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.occupation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobswipeCvOccupationDescriptionsBinding

/**
 * A simple [Fragment] subclass.
 * Use the [OccupationDescriptionsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OccupationDescriptionsFragment : DialogFragment() {

    /**
     * Only non-null between onCreateView and onDestroyView, because the view can be destroyed
     * while the fragment instance lives on.
     */
    private var binding: FragmentJobswipeCvOccupationDescriptionsBinding? = null
    /**
     * Assigned only when the arguments carry the description list. The save click reads it, so
     * that click needs the list to have been supplied.
     */
    private lateinit var descriptionsAdapter: OccupationDescriptionsAdapter
    private lateinit var saveListener: OccupationDescriptionsSaveListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A normal style with the app theme makes the dialog use the app's full themed appearance
        // instead of a floating dialog frame.
        setStyle(STYLE_NORMAL, R.style.Theme_Jobswipe)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentJobswipeCvOccupationDescriptionsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getStringArrayList(ARG_OCCUPATION_DESCRIPTIONS)?.let { occupationDescriptions ->
            descriptionsAdapter = OccupationDescriptionsAdapter(occupationDescriptions)
            binding?.occupationDescriptionsRecyclerView?.adapter = descriptionsAdapter
        }
        listenToViews()
        observeViewModel()
    }

    private fun listenToViews() {
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            saveButton.setOnClickListener {
                val selectedDescriptions = descriptionsAdapter.selectedDescriptions()
                saveListener.onOccupationDescriptionsSavePressed(selectedDescriptions)
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity. If neither implements the
        // callback, attaching fails immediately rather than at save time.
        saveListener = (parentFragment as? OccupationDescriptionsSaveListener)
            ?: (activity as? OccupationDescriptionsSaveListener)
                    ?: throw IllegalStateException(
            "Parent fragment or activity does not implement " +
                    OccupationDescriptionsSaveListener::class.java.name
        )
    }

    private fun observeViewModel() {

    }

    companion object {
        /**
         * Tag for showing or finding this dialog in a fragment manager.
         */
        const val TAG = "OccupationDescriptionsFragment"

        private const val ARG_OCCUPATION_DESCRIPTIONS = "occupation_descriptions"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment OccupationDescriptionsFragment.
         */
        fun newInstance(occupationDescriptions: ArrayList<String>) =
            OccupationDescriptionsFragment().apply {
                // Keeping the list in arguments lets it be restored when the framework recreates
                // the fragment.
                arguments = Bundle().apply {
                    putStringArrayList(ARG_OCCUPATION_DESCRIPTIONS, occupationDescriptions)
                }
            }
    }

    /**
     * Implemented by whoever hosts the dialog; receives only the selected description strings.
     */
    interface OccupationDescriptionsSaveListener {
        fun onOccupationDescriptionsSavePressed(selectedDescriptions: Array<String>)
    }
}
