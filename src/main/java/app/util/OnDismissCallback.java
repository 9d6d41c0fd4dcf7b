/*
 * Single-method callback for reacting when something is dismissed.
 */
package app.util;

public interface OnDismissCallback {
    void onDismiss();
}
