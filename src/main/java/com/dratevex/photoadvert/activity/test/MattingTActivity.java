/*
 * Loads a photo from the gallery or the camera into sourceBitmap, shows it, and runs a matting
 * pass of the Photo object on a worker thread when a process button is tapped. Gallery images go
 * through loadBitmap, which picks a downsampling factor from a bounds-only decode and then rotates
 * the image by its EXIF orientation. Camera shots are written to outputPath through a FileProvider
 * URI and decoded at full size. The spinner sets modeIndex and the two process buttons choose the
 * strengthen flag; matte reads both, together with sourceBitmap, at the moment it runs.
 */
package com.dratevex.photoadvert.activity.test;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import common.helper.StringUtils;

import com.library.matting.Photo;
import com.zenretra.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MattingTActivity extends Activity {
    /**
     * Last decoded image; null until a gallery or camera result arrives, and both process buttons
     * do nothing while it is null.
     */
    public Bitmap sourceBitmap = null;
    /**
     * Content URI of the camera output file, set in takePhoto and read back when request code 1
     * returns, since the camera writes the image to this URI given as EXTRA_OUTPUT.
     */
    public Uri photoUri;
    /**
     * Spinner position, passed unchanged to Photo.Process as the mode.
     */
    public int modeIndex = 0;

    public ImageView imageView;
    /**
     * Path of the single camera file in the external storage root; every capture reuses and
     * overwrites it.
     */
    public final String outputPath = StringUtils.join(new StringBuilder().append(Environment.getExternalStorageDirectory()),File.separator,"output_image.jpg");
    public static final int DEFAULT_INDEX = 0;

    /**
     * Initialised with the app's assets in onCreate; matte relies on that before it calls Process.
     */
    public Photo photo = new Photo();

    /**
     * Works on a mutable ARGB_8888 copy so the bitmap shown in the ImageView is not touched, and
     * writes the result into a new blank bitmap of the same size and config. It is static and
     * called from a worker thread, and it reads sourceBitmap, modeIndex and photo off the activity
     * at call time.
     */
    public static Bitmap matte(MattingTActivity activity,boolean strengthen){
        // 创建同等大小空白图片
        Bitmap source = activity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap cuted = Bitmap.createBitmap(source.getWidth(),source.getHeight(),source.getConfig());
        activity.photo.Process(source,cuted,activity.modeIndex,strengthen);

        return cuted;
    }

    public final Bitmap loadBitmap(Uri uri) throws FileNotFoundException {
        // Decoding makes three passes over separate streams from the content resolver, because
        // each stream is consumed by one read: bounds, sampled pixels, then EXIF.
        int inSampleSize = 1;
        {
            //参考BitmapFactory$Options说明，压缩图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsInput = getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(boundsInput, null, options);
            } finally {
                closeQuietly(boundsInput);
            }
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            int width = 400, height = 400;
            // Each round halves both sides and doubles inSampleSize only while both halves stay at
            // least 400, so each decoded side stays at about 400 or more when the original was.
            // For 3000x2000: 1500x1000 gives 2, 750x500 gives 4, 375 stops the loop, and the
            // decode is about 750x500. A side under 800 keeps the sample at 1.
            while (true) {
                originalWidth /= 2;
                if (originalWidth < width)
                    break;
                originalHeight /= 2;
                if (originalHeight < height)
                    break;
                inSampleSize *= 2;
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap bitmap;
        // Second pass decodes the pixels with the chosen sample.
        InputStream pixelInput = getContentResolver().openInputStream(uri);
        try {
            bitmap = BitmapFactory.decodeStream(pixelInput, null, options);
        } finally {
            closeQuietly(pixelInput);
        }
        // 根据exif还原
        {
            // rotate stays 0 for normal orientation, for flipped or transposed values, and when
            // the EXIF data cannot be read, so the image then keeps its decoded orientation.
            int rotate = 0;
            try (InputStream exifInput = getContentResolver().openInputStream(uri)) {
                ExifInterface exif = new ExifInterface(exifInput);
                int exifOrientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (exifOrientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }
            } catch (IOException ignore) {
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // For 90 or 270 degrees the result has width and height swapped; the filter flag
            // smooths the resampled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Accepts null and swallows close errors, so a finally block never replaces the decode outcome
     * with a close failure.
     */
    private static void closeQuietly(InputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (IOException ignore) {
        }
    }

    /**
     * 拍照
     */
    public final void takePhoto() {
                /* 创建File对象，用于存储拍照后的图片 */
        File outputImage = new File(outputPath);
        // The parent directory is created if needed, and any earlier file is replaced by an empty
        // one, so the camera always writes into a fresh file at the same path.
        try {
//      每次启动相机之前，删除上次照相的文件，如果之前拍过同名照片，那么这个新照片就直接覆盖上一张照片
            if (!outputImage.getParentFile().exists()) {
                outputImage.getParentFile().mkdirs();
            }
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
            // The authority must match a FileProvider declared for this app. The content URI is
            // what the camera app writes to, and it is kept in photoUri for the result.
            photoUri = FileProvider.getUriForFile(this, "com.example.photo.fileprovider", outputImage);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            // Request code 1 routes the result to the camera branch of onActivityResult.
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            // An IOException while preparing the file skips the camera launch and leaves photoUri
            // as it was.
            e.printStackTrace();
        }
    }

    /**
     * 显示拍照或从相册选择的图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 is the camera launched by takePhoto and code 2 is the gallery picker; other codes
        // and cancelled results leave sourceBitmap unchanged.
        switch (requestCode) {
            case 1:// 通过照相方式获得照片
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera image is decoded at full resolution with no sampling or EXIF
                        // rotation, unlike the gallery path.
                        InputStream input = getContentResolver().openInputStream(photoUri);
                        try {
                            sourceBitmap = BitmapFactory.decodeStream(input);
                        } finally {
                            closeQuietly(input);
                        }
                        imageView.setImageBitmap(sourceBitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:// 通过选择相册图片方式获得照片
                if (resultCode == RESULT_OK && null != intent) {
                    Uri selectedImage = intent.getData();
                    try {
                        // If the URI cannot be opened, the previous sourceBitmap and the image on
                        // screen stay as they were.
                        sourceBitmap = loadBitmap(selectedImage);
                        imageView.setImageBitmap(sourceBitmap);
                    } catch (FileNotFoundException ignored) {
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, and Photo is initialised with the assets before any button
        // listener is wired, so no process tap can reach it uninitialised.
        setContentView(R.layout.activity_matting);

        // 控件初始化
        photo.Init(getAssets());
        imageView = findViewById(R.id.imageView);

        // 事件绑定
        ((Button) findViewById(R.id.btnLoad)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 打开相册
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 2 is handled by the gallery branch of onActivityResult.
                startActivityForResult(intent, 2);
            }
        });
        ((Button) findViewById(R.id.btnCapture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //一些需要读取手机存储并使用了存储设备，因此在拍照前要确保获得了存储读写的权限
                if (ContextCompat.checkSelfPermission(MattingTActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Only the storage permission is checked, but storage and camera are both
                    // requested under code 1. onRequestPermissionsResult then calls takePhoto if
                    // the first result, for storage, is granted.
                    ActivityCompat.requestPermissions(MattingTActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                } else {
                    takePhoto();
                }
            }
        });
        ((Button) findViewById(R.id.btnProcess)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until an image has been loaded.
                if (sourceBitmap == null) return;

                // Touches on the whole window are blocked until the posted runnable clears the
                // flag, so no second run starts and the spinner cannot change during a run.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);// 处理期间禁止触摸
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap cuted = matte(MattingTActivity.this,false);
                        // The result is applied through post because views may only be changed on
                        // the main thread; the flag is cleared there as well, after the new image
                        // is set.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(cuted);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);// 恢复触摸
                            }
                        });
                    }
                }).start();
            }
        });


        ((Button) findViewById(R.id.btnStrengthen)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceBitmap == null) return;

                // Same flow as the process button, except that matte runs with strengthen set to
                // true.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);// 处理期间禁止触摸
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap cuted = matte(MattingTActivity.this,true);
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(cuted);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);// 恢复触摸
                            }
                        });
                    }
                }).start();
            }
        });

        Spinner spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The new mode takes effect at the next matte call; the image already shown is not
                // reprocessed.
                modeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // 权限申请反馈
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the storage entry when the capture button made the request,
        // decides; code 1 here belongs to the permission request and is separate from activity
        // result code 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限检查是否通过
        if (grantResults != null && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 用户授予权限
            switch (requestCode) {
                case 1:// 调用系统相机申请拍照权限回调
                    takePhoto();
                    break;
            }
        }
    }
}
