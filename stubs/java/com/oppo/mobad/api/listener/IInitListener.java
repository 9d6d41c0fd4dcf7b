// Stand-in for the OPPO ad SDK (not served here).
package com.oppo.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
