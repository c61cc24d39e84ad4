/*
 * Abstract bottom sheet that shows a searchable list of titled items and hands the tapped item
 * back through the fragment result API. Subclasses give the title, load the first items and
 * observe their data source. They push state in through updateList, showLoading and showError.
 * Typing in the search field is debounced on the view lifecycle scope before searchItems runs. A
 * tap puts the item in a result bundle under a fixed request key and dismisses the sheet. The
 * receiving side reads that bundle through setUpFragmentResultListener.
 */
package com.welnotro.jobswipe.util.simplelist

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.databinding.DialogSimpleListBinding
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class SimpleListDialog<T : SimpleItem> :
    BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the safe calls below make updates that
     * arrive after the view is gone do nothing.
     */
    private var binding: DialogSimpleListBinding? = null

    /**
     * The pending debounced search; each keystroke replaces it, so only the last one survives the
     * delay.
     */
    private var debounceSearchJob: Job? = null

    var itemSelected: ((item: T) -> Unit)? = null

    /**
     * Fraction of screen height the sheet may take up; 0.9 caps it at 90%.
     */
    open fun maxHeightPercent(): Float {
        return 0.9f
    }

    /**
     * Milliseconds typing must pause before a search runs. With 600, typing "a" then "b" within
     * that time runs a single search for "ab".
     */
    open fun searchDelay(): Long {
        return 600
    }

    abstract fun listTitle(): String

    abstract fun loadInitialItems()

    abstract fun observeViewModel()

    abstract fun searchItems(query: String)

    /**
     * Read by setupView in onViewCreated, so call enableSearch before that to hide the field when
     * the view is built; later calls only affect showLoading.
     */
    private var showSearch = true

    protected fun enableSearch(enable: Boolean) {
        showSearch = enable
    }

    /**
     * Typed to SimpleItem so the shared DIFF_CALLBACK fits, and created once per fragment
     * instance, so it outlives view recreation. After posting the result it dismisses only while
     * state is not yet saved, because dismissing after the state is saved commits a fragment
     * transaction too late and throws.
     */
    private val adapter by lazy {
        SimpleListAdapter<SimpleItem>(DIFF_CALLBACK) {
            val setItem = bundleOf(
                ARG_SIMPLE_ITEM_RESULT to it
            )
            setFragmentResult(SIMPLE_ITEM_LIST_REQUEST, setItem)
            if(!isStateSaved) {
                dismiss()
            }
        }
    }

    fun updateList(newItems: List<T>) {
        adapter.submitList(newItems)
    }

    /**
     * While loading, the list stays invisible but keeps its space, and the field is disabled. When
     * search is off, the icon and field stay hidden and disabled whatever the loading state.
     */
    fun showLoading(isLoading: Boolean) {
        binding?.apply {
            loadingIndicator.isVisible = isLoading
            if (showSearch) {
                searchList.isInvisible = isLoading
                searchEditText.isEnabled = isLoading.not()
            } else {
                searchIcon.isGone = true
                searchEditText.isGone = true
                searchEditText.isEnabled = false
            }
        }
    }

    /**
     * The sheet closes when the alert is dismissed, but only if its view still exists at that
     * moment.
     */
    fun showError(message: String) {
        binding?.root?.context?.let {
            it.showSimpleAlert(message = message, onDismissed = {
                // Dismiss if the view is not null
                binding?.let {
                    dismiss()
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =  super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Set the bottom sheet maximum height
        setToPercentHeightOfScreen(bottomSheetDialog, maxHeightPercent())
        return bottomSheetDialog
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogSimpleListBinding.inflate(inflater, container, false)
        // Safe here because binding was just assigned on the line above.
        return binding?.root!!
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held while the fragment lives on without a
        // view.
        binding = null
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Runs after setupView so the adapter is already attached when the first data arrives.
        observeViewModel()
        // Forces full width, since the sheet would otherwise wrap its content horizontally.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupView() {
        binding?.apply {
            titleText.text = listTitle()
            // Setup the search edit text field
            searchEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Cancel previous job if it is not completed
                        debounceSearchJob?.let {
                            if (it.isCompleted.not()) {
                                it.cancel()
                            }
                        }
                        // Launched on the view lifecycle scope, so a pending search is also
                        // cancelled when the view is destroyed.
                        debounceSearchJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(searchDelay())
                            searchItems(text.toString())
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
            )

            // If layout manager is null set it
            if (searchList.layoutManager == null) {
                searchList.layoutManager = LinearLayoutManager(root.context)
            }
            // Set adapter if there isn't one
            if (searchList.adapter == null) {
                // Each newly inflated list starts without an adapter, so initial loading runs once
                // per view creation.
                searchList.adapter = adapter
                loadInitialItems()
            }
            if (showSearch.not()) {
                searchIcon.isGone = true
                searchEditText.isGone = true
            }
        }
    }

    companion object {
        private const val ARG_SIMPLE_ITEM_RESULT = "arg_simple_item_result"
        private const val SIMPLE_ITEM_LIST_REQUEST = "simple_item_list_request"

        /**
         * Registers the listener for the selected item. T must match the item type the dialog
         * stores. requireNotNull throws if the bundle lacks an item under the result key.
         */
        fun <T : Parcelable> setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            itemSelected: (item: T) -> Unit,
        ) {
            // Listen for the selected item result
            fragmentManager.setFragmentResultListener(
                SIMPLE_ITEM_LIST_REQUEST,
                lifecycleOwner
            ) { _, bundle ->
                val item: T = requireNotNull(bundle.getParcelable<T>(ARG_SIMPLE_ITEM_RESULT))
                itemSelected(item)
            }
        }

        /**
         * Identity and contents are both judged by title alone. Two items with equal titles count
         * as the same row, and changes to any other field do not trigger a rebind.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SimpleItem> =
            object : DiffUtil.ItemCallback<SimpleItem>() {
                override
                fun areItemsTheSame(oldItem : SimpleItem, newItem : SimpleItem) : Boolean {
                    return oldItem.title == newItem.title
                }
                override
                fun areContentsTheSame(oldItem : SimpleItem, newItem : SimpleItem) : Boolean {
                    return oldItem.title == newItem.title
                }
            }
    }
}
