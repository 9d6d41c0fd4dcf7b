/*
 * Callback that delivers three boolean flags in one call.
 */
package b.f.a.callback

interface TripleFlagCallback {
    fun onFlags(flag1: Boolean, flag2: Boolean, flag3: Boolean)
}
