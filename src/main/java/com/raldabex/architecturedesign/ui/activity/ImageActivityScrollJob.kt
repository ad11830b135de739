package com.raldabex.architecturedesign.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ImageActivityScrollJob(
    private val activity: ImageActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels the previous watch job on each new state. Nothing is collected while
     * the adapter is null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // watches the adapter's load states until the pages are there
        activity.viewModel.adapter?.loadStateFlow?.collectLatest(PageStateWatchJob(activity, position))
    }
}
