/*
 * Drives the first category tab end to end against a local JSON server holding 25 keyed items. It
 * checks that items arrive page by page in key order, that a click opens the viewer with the tab's
 * path and position, and that the list keeps its scroll position across a stop and restart of the
 * activity.
 */
package category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldabex.architecturedesign.ui.activity.ImageActivity;
import com.raldabex.architecturedesign.ui.activity.MainActivity;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {
    private final JsonServer server = new JsonServer();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 100 times; each round sleeps 20ms of real time for background loads, then
     * advances the paused main looper 50ms. The final assert fails the test if the condition never
     * held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void tabListsItsItemsInKeyOrderPageByPageOpensTheViewerAndKeepsItsPlace() throws Exception {
        StringBuilder json = new StringBuilder("{");
        // Keys are written from k25 down to k01, so the served order differs from key order; i = 1
        // closes the object with a brace instead of a comma.
        for (int i = 25; i >= 1; i--) {
            json.append(String.format("\"k%02d\":{\"url\":\"http://127.0.0.1:1/%d.jpg\"}%s", i, i, i > 1 ? "," : "}"));
        }
        // The started server's address goes in as the database URL, and it serves the first tab's
        // path, architecture/homify.
        v5.d_2.h(new v5.d_2.Options(null, server.start(Map.of("/architecture/homify.json", json.toString())), "p"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // "f0" is the tag FragmentStateAdapter gives the fragment at position 0.
        CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The first page holds ten items, k01 to k10, even though they were served in reverse.
        await(() -> fragment.adapter.getItemCount() == 10);
        assertEquals("k01", fragment.adapter.snapshot().get(0).getKey());
        assertEquals("k10", fragment.adapter.snapshot().get(9).getKey());

        // Position 6 holds k07; the viewer receives the tab's path and the adapter position, not
        // the key.
        fragment.adapter.recyclerView.scrollToPosition(6);
        await(() -> fragment.adapter.recyclerView.findViewHolderForAdapterPosition(6) != null);
        fragment.adapter.recyclerView.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("architecture/homify", viewer.getStringExtra("path"));
        assertEquals(6, viewer.getIntExtra("position", -1));

        fragment.adapter.recyclerView.scrollToPosition(9);
        await(() -> fragment.adapter.recyclerView.findViewHolderForAdapterPosition(9) != null);
        // Scrolling to the last loaded row pulls in the next page, k11 to k20, right after k10.
        await(() -> fragment.adapter.getItemCount() == 20);
        assertEquals("k11", fragment.adapter.snapshot().get(10).getKey());

        // back from the viewer the list is where it was left
        GridLayoutManager layout = (GridLayoutManager) fragment.adapter.recyclerView.getLayoutManager();
        fragment.adapter.recyclerView.scrollToPosition(19);
        await(() -> layout.findLastVisibleItemPosition() == 19);
        int first = layout.findFirstVisibleItemPosition();
        // Runs the lifecycle of leaving for the viewer and coming back, without recreating the
        // activity.
        controller.pause().stop().restart().start().resume();
        // A fixed settle time instead of await, since the expected result is that nothing moves.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // first > 0 proves the list really was scrolled, so an unchanged position means it was
        // kept and not reset to the top.
        assertTrue(first > 0);
        assertEquals(first, layout.findFirstVisibleItemPosition());
    }
}
