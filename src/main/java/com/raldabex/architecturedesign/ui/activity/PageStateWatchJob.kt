package com.raldabex.architecturedesign.ui.activity

import androidx.lifecycle.lifecycleScope

import b1.c0_2
import b1.m_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageStateWatchJob(
    private val activity: ImageActivity,
    private val position: Int
) : suspend (m_2) -> Unit {

    /**
     * Only a c0_2.c_2 state starts the scroll; other states are ignored.
     */
    override suspend fun invoke(state: m_2) {
        when (state.a) {
            is c0_2.a_2,
            is c0_2.b_2 -> Unit
            is c0_2.c_2 -> {
                if (state.a is c0_2.c_2) {
                    // the scroll to the position is started only once
                    if (!activity.viewModel.scrollStarted.get()) {
                        activity.viewModel.scrollStarted.set(true)
                        // A separate scope from the lifecycle context keeps the scroll running
                        // when collectLatest cancels this job, while still ending with the
                        // lifecycle.
                        CoroutineScope(activity.lifecycleScope.coroutineContext + Dispatchers.Main)
                            .launch(block = ScrollToPageJob(activity, position))
                    }
                }
            }
        }
    }

}
