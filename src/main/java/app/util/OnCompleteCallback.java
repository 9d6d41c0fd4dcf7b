/*
 * Single-method callback for signalling that an operation has finished.
 */
package app.util;

public interface OnCompleteCallback {
    void onComplete();
}
