package app.core.camera.engine.recorder;

/**
 * Video recording of the camera screen: the file it writes.
 */
public class VideoRecorder {
    public String outputPath;
}
