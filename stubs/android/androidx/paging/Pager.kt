// Stand-in for androidx.paging (not served by Maven Central): Pager, PagingConfig, PagingData and cachedIn, only the members the app calls.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3
)

/**
 * Emits one PagingData per generation: the first from initialKey, then a new one (with a new
 * PagingSource from the factory, started at its refresh key) each time the shown one is refreshed.
 */
class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        var key = initialKey
        while (true) {
            val refreshKey = CompletableDeferred<Key?>()
            emit(PagingData(PageFetcher(config, key, pagingSourceFactory()) { refreshKey.complete(it) }))
            key = refreshKey.await()
        }
    }
}

/** One generation of paged data: the pages loaded from its source, loaded further on demand. */
class PagingData<T : Any> internal constructor(internal val fetcher: PageFetcher<*, T>)

/** Shares the latest generation (with the pages it has loaded) with every later collector. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)

internal class PageFetcher<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val source: PagingSource<Key, Value>,
    private val onRefresh: (Key?) -> Unit
) {
    private val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()
    val items = mutableListOf<Value>()
    // Prepend stays "end reached": loading only runs forward (the app's sources give no prevKey).
    var states = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(false))
        private set
    private val requests = Channel<Unit>(Channel.CONFLATED)
    private var loading = false
    private var lastAccessed: Int? = null
    private var refreshed = false

    /** Loads the first page, then the next page on each request; [changed] runs after every change. */
    suspend fun run(changed: () -> Unit) {
        if (pages.isEmpty() && states.refresh !is LoadState.Error) requests.trySend(Unit)
        for (request in requests) {
            if (loading) continue
            if (pages.isEmpty()) {
                load(initialKey, true, changed)
            } else {
                pages.last().nextKey?.let { load(it, false, changed) }
            }
        }
    }

    private suspend fun load(key: Key?, refresh: Boolean, changed: () -> Unit) {
        loading = true
        try {
            setState(refresh, LoadState.Loading)
            changed()
            val params = PagingSource.LoadParams(key, if (refresh) config.initialLoadSize else config.pageSize, config.enablePlaceholders)
            when (val result = withContext(Dispatchers.IO) { source.load(params) }) {
                is PagingSource.LoadResult.Page -> {
                    pages.add(result)
                    items.addAll(result.data)
                    if (refresh) setState(true, LoadState.NotLoading(false))
                    setState(false, LoadState.NotLoading(result.nextKey == null))
                }
                is PagingSource.LoadResult.Error -> setState(refresh, LoadState.Error(result.throwable))
            }
        } finally {
            loading = false
            if (states.refresh is LoadState.Loading) setState(true, LoadState.NotLoading(false))
            if (states.append is LoadState.Loading) setState(false, LoadState.NotLoading(false))
        }
        changed()
        lastAccessed?.let { accessed(it) }
    }

    private fun setState(refresh: Boolean, state: LoadState) {
        states = if (refresh) states.copy(refresh = state) else states.copy(append = state)
    }

    /** The list showed the item at [index]: the next page is asked for when it nears the end. */
    fun accessed(index: Int) {
        lastAccessed = index
        if (!loading && index >= items.size - config.prefetchDistance && states.append !is LoadState.Error &&
            pages.lastOrNull()?.nextKey != null
        ) {
            requests.trySend(Unit)
        }
    }

    fun retry() {
        if (states.refresh is LoadState.Error) {
            setState(true, LoadState.NotLoading(false))
            requests.trySend(Unit)
        } else if (states.append is LoadState.Error) {
            setState(false, LoadState.NotLoading(false))
            requests.trySend(Unit)
        }
    }

    /** Ends this generation; the Pager starts the next one at the source's refresh key. */
    fun refresh() {
        if (refreshed) return
        refreshed = true
        onRefresh(if (pages.isEmpty()) initialKey else source.getRefreshKey(PagingState(pages.toList(), lastAccessed, config, 0)))
    }
}
