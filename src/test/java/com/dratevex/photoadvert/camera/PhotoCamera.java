package com.dratevex.photoadvert.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * The device's camera for the camera-screen tests: Robolectric's camera, whose capture hands over a
 * real landscape JPEG (left half red, right half blue) the way a sensor does, instead of no bytes.
 */
@Implements(Camera.class)
public class PhotoCamera extends ShadowCamera {
    public static final int WIDTH = 80;
    public static final int HEIGHT = 60;

    @RealObject
    private Camera camera;

    /** A back (sensor at 90°) and a front camera (270°), as on a phone. */
    public static void installBackAndFront() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    public static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, WIDTH / 2f, HEIGHT, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(WIDTH / 2f, 0, WIDTH, HEIGHT, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(jpeg(), camera);
        }
    }
}
