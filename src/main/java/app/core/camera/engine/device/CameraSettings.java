package app.core.camera.engine.device;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dratevex.photoid.camerax.model.GalleryType;

/**
 * Capture settings of the camera screen. DEFAULT is the one instance that the screen and the
 * engine share.
 */
public class CameraSettings {
    public static final CameraSettings DEFAULT = new CameraSettings();

    public boolean backCamera = true;
    /** 0 off, 1 torch, 2 on at capture. */
    public int flashMode = 0;
    /** Set when a back camera opens that has a flash. */
    public boolean flashSupported = false;
    public boolean countdownEnabled = false;
    public boolean beautyEnabled = true;
    /** Screen brightness 0..255, or -1 for the system's automatic brightness. */
    public int brightness = -1;
    public GalleryType galleryType = GalleryType.PICTURE;
    public SurfaceTexture previewTexture;
    public Surface previewSurface;
}
