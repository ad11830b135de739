/*
 * Robolectric tests of FirebasePagingSource run over a homes node served by JsonServer, under a
 * plain Application so the app's own startup is left out. source() hands the server URL to
 * v5.d_2.h and wraps the database from ProviderFactory in a DatabaseHolder and a reference
 * factory. load() calls the suspending load on the test thread through runBlocking with a page
 * size of 2. page() renders a result as its keys followed by the next key.
 */
package source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.paging.PagingSource.LoadParams;
import androidx.paging.PagingSource.LoadResult;

import app.database.DatabaseReferenceFactory;
import app.di.ProviderFactory;

import com.google.firebase.database.DataSnapshot;

import java.io.IOException;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import permission.PermissionState;
import remote.DatabaseHolder;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebasePagingSourceTest {
    private final JsonServer server = new JsonServer();

    @After
    public void stop() {
        server.stop();
    }

    private static FirebasePagingSource source(String url) {
        v5.d_2.h(new v5.d_2.Options(null, url, "p"));
        e6.h_2 database = (e6.h_2) new ProviderFactory(new PermissionState(), 2).get();
        return new FirebasePagingSource(new DatabaseReferenceFactory(new DatabaseHolder(database)).getReference("homes"));
    }

    private static Object load(FirebasePagingSource source, String key) throws InterruptedException {
        // A null key means the first load, a Refresh; any other key continues from that key as an
        // Append. Both ask for 2 items with placeholders off.
        LoadParams<String> params = key == null ? new LoadParams.Refresh<>(null, 2, false)
                : new LoadParams.Append<>(key, 2, false);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> source.load(params, c));
    }

    @SuppressWarnings("unchecked")
    private static String page(Object result) {
        LoadResult.Page<String, DataSnapshot> page = (LoadResult.Page<String, DataSnapshot>) result;
        StringBuilder keys = new StringBuilder();
        for (DataSnapshot child : page.getData()) {
            keys.append(child.getKey()).append(' ');
        }
        return keys + "next " + page.getNextKey();
    }

    @Test
    public void pagesChildrenInKeyOrder() throws Exception {
        // The children are served out of order, d b e a c, and c has no url; the pages still come
        // in key order and include c.
        FirebasePagingSource source = source(server.start(Map.of("/homes.json",
                "{\"d\":{\"url\":\"4\"},\"b\":{\"url\":\"2\"},\"e\":{\"url\":\"5\"},\"a\":{\"url\":\"1\"},\"c\":{}}")));
        // The first page takes the two smallest keys, a and b, and its next key is the last key on
        // the page, b.
        assertEquals("a b next b", page(load(source, null)));
        // A keyed page starts at its key: that repeated child is dropped.
        assertEquals("c d next d", page(load(source, "b")));
        // Fewer children than asked for: the last page.
        assertEquals("e next null", page(load(source, "d")));
    }

    @Test
    public void failedReadGivesError() throws Exception {
        // Stopping the server right after it starts leaves a URL whose connection is refused, so
        // the read fails with an IOException.
        String url = server.start(Map.of());
        server.stop();
        assertTrue(((LoadResult.Error<?, ?>) load(source(url), null)).getThrowable() instanceof IOException);
    }
}
