/*
 * A Robolectric test of ConnectionLiveData drives its connectivity callback directly and records
 * every value the LiveData emits. A network should count only while the probe reaches it. While
 * the network should read as up, the test therefore opens a loopback ServerSocket and publishes
 * its port as the system property probe.port. It then closes the socket so that a later
 * onAvailable is rejected.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLiveDataTest {
    /**
     * Each of the twenty rounds sleeps 20 ms of real time and runs 50 ms of main-looper time,
     * giving background probes about 400 ms and posted work a full second.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void valueIsTrueOnlyWhileAProbedNetworkIsUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLiveData live = new ConnectionLiveData(context);
        List<Boolean> values = new ArrayList<>();
        Observer<Boolean> observer = values::add;
        live.observeForever(observer);
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        // The capabilities registered for the active network include NET_CAPABILITY_INTERNET, so
        // the network handed to the callback reports internet access.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        // Port 0 picks a free port, and a backlog of 1 is enough for the probe's connection;
        // closing the socket when the block ends makes later probes fail.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("probe.port", String.valueOf(probe.getLocalPort()));
            live.networkCallback.onAvailable(network);
            settle();
            assertEquals(List.of(true), values);
        }
        // Lost unseen while inactive: another network's loss must then report no connection.
        live.removeObserver(observer);
        // Observing again redelivers the current value true, which is why the list holds true
        // twice before the false from onLost.
        live.observeForever(observer);
        live.networkCallback.onLost(ShadowNetwork.newInstance(7));
        settle();
        assertEquals(List.of(true, true, false), values);
        live.networkCallback.onLost(network);
        settle();
        assertEquals(List.of(true, true, false, false), values);

        // The socket is now closed, so this network fails the probe: nothing new is emitted and no
        // network is recorded as active.
        live.networkCallback.onAvailable(network);
        settle();
        assertEquals(4, values.size());
        assertTrue(live.getActiveNetworks().isEmpty());
    }
}
