/*
 * Checks how the provider behind DatabaseReferenceFactory picks a database URL from the default
 * Firebase app's options, building a new provider for each case.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import permission.PermissionState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProviderFactoryTest {
    private static String databaseUrl() {
        // A fresh ProviderFactory on every call, so each assertion sees the options set just
        // before it.
        return ((e6.h_2) new ProviderFactory(new PermissionState(), 2).get()).a.toString();
    }

    private static String databaseUrl(String url, String projectId) {
        v5.d_2.h(new v5.d_2.Options(null, url, projectId));
        return databaseUrl();
    }

    @Test
    public void databaseUrlRules() {
        // The default app comes from the app's resources (Robolectric installs no manifest provider).
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        assertEquals("http://127.0.0.1:9411", databaseUrl());
        assertEquals("http://127.0.0.1:5000", databaseUrl("http://127.0.0.1:5000", "p"));
        assertEquals("https://p-default-rtdb.firebaseio.com", databaseUrl(null, "p"));
        // No URL and no project id, an empty URL, and a URL that carries a path are all rejected
        // with the same exception type.
        assertThrows(e6.d_2.class, () -> databaseUrl(null, null));
        assertThrows(e6.d_2.class, () -> databaseUrl("", "p"));
        assertThrows(e6.d_2.class, () -> databaseUrl("http://127.0.0.1:5000/items", "p"));
    }
}
