// Stand-in for the Tencent GDT ad SDK (not served here): what an express ad view is bound to (an image ad titled "Ad").
package com.qq.e.comm.pi;

import java.util.HashMap;
import java.util.Map;

public class AdData {
    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    /** 1: one image. */
    public int getAdPatternType() {
        return 1;
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
