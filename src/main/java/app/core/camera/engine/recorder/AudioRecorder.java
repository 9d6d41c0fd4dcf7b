package app.core.camera.engine.recorder;

/**
 * Audio recording of the camera screen: the file it writes.
 */
public class AudioRecorder {
    public String outputPath;
}
