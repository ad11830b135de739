/*
 * Starts GalleryActivity with an explicit intent when a view using this listener is clicked, using
 * the stored main activity as the source.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.raldabex.architecturedesign.ui.activity.GalleryActivity;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

// Opens the saved-pictures gallery from the main screen.
public final class GalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        // The clicked view is ignored; every view using this listener opens the same screen.
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }
}
