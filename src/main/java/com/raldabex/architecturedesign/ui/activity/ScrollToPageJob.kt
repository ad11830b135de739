/*
 * Moves the image pager to the requested page without animation, retrying every 300 ms until
 * currentItem matches, then swaps the loading view for the pager.
 */
package com.raldabex.architecturedesign.ui.activity

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToPageJob(
    private val activity: ImageActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // retries until the pager shows the requested page
        while (activity.binding.viewPager.currentItem != position) {
            delay(300L)
            activity.binding.viewPager.setCurrentItem(position, false)
        }

        // When the pager already shows position, the loop body never runs and this switch happens
        // at once.
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.viewPager.visibility = View.VISIBLE
    }

}
