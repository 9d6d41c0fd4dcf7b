// Stand-in for the OPPO ad SDK (not served here): an image of a native ad.
package com.oppo.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
