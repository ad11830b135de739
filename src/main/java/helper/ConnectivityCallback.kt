/*
 * Lets a network count toward ConnectionLiveData's state only after it passes a live TCP probe.
 * onAvailable requires the internet capability, then opens a socket through that network on an IO
 * coroutine, and adds the network to the shared activeNetworks set only if the connect succeeds.
 * Both adding and removing run on the main thread, and each change ends with updateStatus.
 */
package helper

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import helper.ConnectionLiveData.Companion.updateStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetSocketAddress

private const val TAG = "C-Manager"

class ConnectivityCallback(private val connectionLiveData: ConnectionLiveData) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Log.d(TAG, "onAvailable: $network")
        val networkCapabilities = connectionLiveData.connectivityManager
            .getNetworkCapabilities(network)
        val hasNetworkConnection = networkCapabilities
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Log.d(TAG, "onAvailable: $network, $hasNetworkConnection")
        if (hasNetworkConnection == true) {
            CoroutineScope(Dispatchers.IO).launch {
                // Confirm real internet access with a short TCP connection to a public DNS server
                if (try {
                        Log.d(TAG, "PINGING google.")
                        // The socket comes from this network's factory, so the probe tests that
                        // specific network rather than the default route. A null socket becomes an
                        // IOException so it takes the same false branch.
                        network.socketFactory.createSocket()?.use {
                            // System properties can override the host and port. A connect that
                            // exceeds 1500 ms throws and counts as a failed probe.
                            it.connect(InetSocketAddress(System.getProperty("probe.host", "8.8.8.8"), Integer.getInteger("probe.port", 53)), 1500)
                            Log.d(TAG, "PING success.")
                            true
                        } ?: throw IOException("Socket is null.")
                    } catch (e: IOException) {
                        Log.e(TAG, "No internet connection. $e")
                        false
                    }) {
                    withContext(Dispatchers.Main) {
                        Log.d(TAG, "onAvailable: adding network. $network")
                        connectionLiveData.activeNetworks.add(network)
                        connectionLiveData.updateStatus()
                    }
                }
            }
        }
    }

    override fun onLost(network: Network) {
        Log.d(TAG, "onLost: $network")
        // Removing a network that never passed the probe leaves the set unchanged, but the current
        // status is still posted.
        CoroutineScope(Dispatchers.Main).launch {
            connectionLiveData.activeNetworks.remove(network)
            connectionLiveData.updateStatus()
        }
    }
}
