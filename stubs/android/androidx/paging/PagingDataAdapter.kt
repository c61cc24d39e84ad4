// Stand-in for androidx.paging (not served by Maven Central): PagingDataAdapter and LoadStateAdapter, only the members the app calls.
package androidx.paging

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items of the submitted PagingData; binding an item near the end asks for the next page.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private var fetcher: PageFetcher<*, T>? = null
    private var items: List<T> = emptyList()
    private var loadStates: CombinedLoadStates? = null
    private val listeners = mutableListOf<(CombinedLoadStates) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Shows [pagingData] and keeps loading its pages until another one is submitted (call on the main thread). */
    suspend fun submitData(pagingData: PagingData<T>) {
        val submitted = pagingData.fetcher
        fetcher = submitted
        show(submitted)
        submitted.run { if (fetcher === submitted) show(submitted) }
    }

    private fun show(source: PageFetcher<*, T>) {
        val old = items
        val new = source.items.toList()
        items = new
        // The diff is computed here on the calling thread, over the whole list, at each change.
        // The library's adapter computes its diffs on a background dispatcher.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                diffCallback.areItemsTheSame(old[oldPosition], new[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                diffCallback.areContentsTheSame(old[oldPosition], new[newPosition])
        }).dispatchUpdatesTo(this)
        val states = source.states
        val combined = CombinedLoadStates(states.refresh, states.prepend, states.append, states)
        if (combined != loadStates) {
            loadStates = combined
            listeners.toList().forEach { it(combined) }
        }
    }

    protected fun getItem(position: Int): T? {
        // Told after the layout pass that binds the item: the load it may start changes the list.
        fetcher?.let { mainHandler.post { it.accessed(position) } }
        return items.getOrNull(position)
    }

    /**
     * This returns a plain copy of the loaded items. The library returns an ItemSnapshotList,
     * which also carries the placeholder counts.
     */
    fun snapshot(): List<T?> = items.toList()

    override fun getItemCount(): Int = items.size

    /** Starts a new generation from the PagingSource factory. */
    fun refresh() {
        fetcher?.refresh()
    }

    fun retry() {
        fetcher?.retry()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        loadStates?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    /** This adapter followed by [footer], which shows the append load state. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The library joins this adapter and the footer in a ConcatAdapter. This stub returns its
        // own WithFooterAdapter instead.
        addLoadStateListener { footer.loadState = it.append }
        @Suppress("UNCHECKED_CAST")
        return WithFooterAdapter(
            this as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            footer as RecyclerView.Adapter<RecyclerView.ViewHolder>
        )
    }
}

/** A one-row adapter showing a load state (while loading or after an error). */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(value) {
            if (field == value) return
            val before = displayLoadStateAsItem(field)
            val after = displayLoadStateAsItem(value)
            field = value
            when {
                before && !after -> notifyItemRemoved(0)
                !before && after -> notifyItemInserted(0)
                before && after -> notifyItemChanged(0)
            }
        }

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, loadState)

    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0
}

/** The items of [main] followed by those of [footer] (the recyclerview on the class path has no ConcatAdapter). */
internal class WithFooterAdapter(
    private val main: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val footer: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        main.registerAdapterDataObserver(Forward { 0 })
        footer.registerAdapterDataObserver(Forward { main.itemCount })
    }

    override fun getItemCount() = main.itemCount + footer.itemCount

    override fun getItemViewType(position: Int) =
        if (position < main.itemCount) main.getItemViewType(position) else FOOTER_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FOOTER_VIEW_TYPE) footer.onCreateViewHolder(parent, 0) else main.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < main.itemCount) main.onBindViewHolder(holder, position)
        else footer.onBindViewHolder(holder, position - main.itemCount)
    }

    private inner class Forward(val offset: () -> Int) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(offset() + positionStart, itemCount)
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(offset() + positionStart, itemCount, payload)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(offset() + positionStart, itemCount)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(offset() + positionStart, itemCount)
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            if (itemCount == 1) notifyItemMoved(offset() + fromPosition, offset() + toPosition) else notifyDataSetChanged()
    }

    private companion object {
        const val FOOTER_VIEW_TYPE = Int.MIN_VALUE + 1
    }
}
