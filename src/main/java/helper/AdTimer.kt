/*
 * A process-wide singleton, so the last show time returns to 0 whenever the process restarts.
 */
package helper

/** When an interstitial was last passed on to be shown (ms); 0 until then. */
object AdTimer {
    var lastShownTime: Long = 0L
}
