package com.zenretra.common.http;

/**
 * What HttpClient hands a ResponseCallback: the request code the caller passed, the parsed body
 * (or null), and on failure the error.
 */
public final class HttpResponse {
    public int code;
    public Object data;
    public Error error;

    public HttpResponse(int code, Object data, Error error) {
        this.code = code;
        this.data = data;
        this.error = error;
    }

    public static final class Error {
        public int status;
        public String message;

        public Error(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    /**
     * Receives an HttpResponse on the main thread.
     */
    public interface ResponseCallback {
        void onSuccess(Object response);

        void onFailure(Object response);
    }
}
