// Stand-in for AdMob's InitializationStatus (not served here): the type alone.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
