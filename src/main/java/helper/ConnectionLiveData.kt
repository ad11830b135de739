/*
 * Publishes whether at least one network has passed a live internet probe, as an observable
 * Boolean. A fresh ConnectivityCallback is registered in onActive and unregistered in onInactive,
 * so networks are tracked only while observed; the callback fills activeNetworks and calls
 * updateStatus.
 */
package helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    lateinit var networkCallback: ConnectivityCallback
    val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val activeNetworks = HashSet<Network>()

    override fun onActive() {
        // Losses while inactive went unseen; the new callback tests each network again.
        activeNetworks.clear()
        networkCallback = ConnectivityCallback(this)
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        /**
         * Posts true while any probed network remains in the set and false once it is empty;
         * postValue allows the call from any thread.
         */
        fun ConnectionLiveData.updateStatus() {
            postValue(activeNetworks.isNotEmpty())
        }
    }
}
