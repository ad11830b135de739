/*
 * Click handler that closes the held image activity by finishing it; the clicked view is ignored.
 */
package app.ui.click;

import android.app.Activity;
import android.view.View;

import com.raldabex.architecturedesign.ui.activity.ImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseImageClickListener implements View.OnClickListener {
    public final ImageActivity activity;

    public CloseImageClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        Activity activity = this.activity;
        int defaultState = ImageActivity.DEFAULT_INDEX;
        // Throws if the stored activity is null, so a listener built with null fails on the click
        // itself.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
