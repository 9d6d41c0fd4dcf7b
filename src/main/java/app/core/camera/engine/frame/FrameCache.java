package app.core.camera.engine.frame;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest preview frame (NV21) of the open camera.
 */
public class FrameCache {

    public static class Holder {
        public static final FrameCache INSTANCE = new FrameCache();
    }

    public final Object lock = new Object();
    public final List<byte[]> frames = new ArrayList<>();
}
