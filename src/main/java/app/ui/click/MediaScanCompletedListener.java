/*
 * Single shared instance used as a media scan completion callback; when a scan ends it takes no
 * action with the scanned path or the returned URI.
 */
package app.ui.click;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.raldabex.architecturedesign.ui.activity.ImageActivity;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanCompletedListener INSTANCE = new MediaScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int defaultState = ImageActivity.DEFAULT_INDEX;
    }
}
