/*
 * Callbacks that BaseRequest uses to report a failed response, either by showing a message or by
 * sending the user to login.
 */
package app.base.update;

public interface ResponseHandler {
    void showToast(String message);

    void goLogin();
}
