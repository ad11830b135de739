/*
 * Collected against the image adapter's load states. When a refresh finishes loading, it starts a
 * ScrollToPageJob that brings the pager to the given position, guarded by the view model's
 * scrollStarted flag so this happens at most once.
 */
package com.raldabex.architecturedesign.ui.activity

import androidx.lifecycle.lifecycleScope

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageStateWatchJob(
    private val activity: ImageActivity,
    private val position: Int
) : suspend (CombinedLoadStates) -> Unit {

    /**
     * Only a LoadState.NotLoading state starts the scroll; other states are ignored.
     */
    override suspend fun invoke(state: CombinedLoadStates) {
        when (state.refresh) {
            is LoadState.Error,
            is LoadState.Loading -> Unit
            is LoadState.NotLoading -> {
                if (state.refresh is LoadState.NotLoading) {
                    // the scroll to the position is started only once
                    if (!activity.viewModel.scrollStarted.get()) {
                        // Set before launching so that later NotLoading emissions find the flag
                        // true and skip.
                        activity.viewModel.scrollStarted.set(true)
                        // The new scope keeps the lifecycle scope's Job, so the scroll is
                        // cancelled with that lifecycle, and it runs on the main thread because it
                        // touches views.
                        CoroutineScope(activity.lifecycleScope.coroutineContext + Dispatchers.Main)
                            .launch(block = ScrollToPageJob(activity, position))
                    }
                }
            }
        }
    }

}
