// Stand-in for the Tencent GDT ad SDK (not served here): extra values sent with a load.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> devExtra;

    public Map<String, String> getDevExtra() {
        return devExtra;
    }

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
