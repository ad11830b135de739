// Stand-in for Firebase's init provider (not served here): sets up the default FirebaseApp from the app's string resources at start.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Sets up the app even without google_app_id, unlike Firebase, which then skips it; only
        // three option strings are read.
        v5.d_2.h(new v5.d_2.Options(string(context, "google_app_id"),
                string(context, "firebase_database_url"), string(context, "project_id")));
        return false;
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        String value = id == 0 ? null : context.getString(id);
        return TextUtils.isEmpty(value) ? null : value;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
