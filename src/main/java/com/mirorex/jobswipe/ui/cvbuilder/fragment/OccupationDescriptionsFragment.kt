/*
 * Full-screen dialog that lists occupation descriptions given through its arguments and passes the
 * user's selection to a listener when Save is pressed. onAttach finds the listener first,
 * onCreateView binds the views, and onViewCreated wires the clicks and builds the adapter from the
 * argument list. Create it through newInstance so that the list argument is present.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.mirorex.jobswipe.ui.cvbuilder.adapter.OccupationDescriptionsAdapter

class OccupationDescriptionsFragment : DialogFragment() {

    /**
     * Set in onAttach, which runs before any view exists, so it is ready before Save can be
     * clicked.
     */
    private lateinit var saveListener: OccupationDescriptionsSaveListener

    private lateinit var toolbar: Toolbar
    private lateinit var occupationDescriptionsRecyclerView: RecyclerView
    private lateinit var saveButton: MaterialButton
    /**
     * Assigned only in onViewCreated, and only when the arguments hold the description list; the
     * Save handler reads it.
     */
    private lateinit var descriptionsAdapter: OccupationDescriptionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_cv_builder_occupation_descriptions,
            container,
            false
        )
        toolbar = view.findViewById(R.id.toolbar)
        occupationDescriptionsRecyclerView =
            view.findViewById(R.id.occupationDescriptionsRecyclerView)
        saveButton = view.findViewById(R.id.saveButton)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Reads the adapter's current selection as an array, hands it to the listener, then closes
        // the dialog.
        saveButton.setOnClickListener {
            val selectedDescriptions = descriptionsAdapter.selectedDescriptions()
            saveListener.onOccupationDescriptionsSavePressed(selectedDescriptions)
            dismiss()
        }
        // If the arguments lack the list, no adapter is attached and the list shows nothing.
        arguments?.getStringArrayList(ARG_OCCUPATION_DESCRIPTIONS)?.let {
            descriptionsAdapter = OccupationDescriptionsAdapter(it)
            occupationDescriptionsRecyclerView.adapter = descriptionsAdapter
        }
    }

    /**
     * Throwing IllegalStateException here makes a host without the interface fail as soon as the
     * dialog attaches, not later on Save.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the parent fragment if it implements it, otherwise the host activity
        saveListener =
            if (parentFragment is OccupationDescriptionsSaveListener) parentFragment as OccupationDescriptionsSaveListener
            else if (activity is OccupationDescriptionsSaveListener) activity as OccupationDescriptionsSaveListener
            else throw IllegalStateException("Parent fragment or activity does not implement ${OccupationDescriptionsSaveListener::class.java.name}")
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    companion object {
        val TAG = OccupationDescriptionsFragment::class.simpleName

        private const val ARG_OCCUPATION_DESCRIPTIONS = "occupation_descriptions"

        /**
         * The list goes into the arguments Bundle, which is restored when the fragment is
         * recreated.
         */
        fun newInstance(occupationDescriptions: ArrayList<String>): OccupationDescriptionsFragment {
            val fragment = OccupationDescriptionsFragment()
            val bundle = Bundle().also {
                it.putStringArrayList(ARG_OCCUPATION_DESCRIPTIONS, occupationDescriptions)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The parent fragment or the activity implements this, and it is called once per Save press.
     */
    interface OccupationDescriptionsSaveListener {
        fun onOccupationDescriptionsSavePressed(selectedDescriptions: Array<String>)
    }
}
