/*
 * On click, this opens a fixed store details page through a VIEW intent from the gallery activity;
 * if no installed app can handle it, a long toast tells the user instead. The launch goes through
 * a static helper that writes a debug log line before starting the activity.
 */
package app.ui.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.raldabex.architecturedesign.ui.activity.GalleryActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class MarketLaunchClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public MarketLaunchClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        GalleryActivity activity = this.activity;
        int defaultState = GalleryActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Uri marketUri = Uri.parse("market://details?id=com.raldabex.interiordesign");
        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
        // startActivity throws ActivityNotFoundException when nothing resolves the market scheme,
        // for example on a device with no store app.
        try {
            startActivityLogged(activity, marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "couldn't launch the market", 1).show();
        }
    }

    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
