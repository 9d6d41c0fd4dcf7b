/*
 * Writes the filter activity's source bitmap to a screenshot file as soon as the saver is built,
 * so screenshotPath names the written file once construction returns. The folder is a thumb
 * subfolder of the external cache when storage is mounted or not removable, otherwise of the
 * internal cache.
 */
package app.filter.handle

import android.graphics.Bitmap
import android.os.Environment
import app.common.ViewUtils
import com.dratevex.photoadvert.activity.handle.FilterActivity
import java.io.File
import java.io.FileOutputStream

class ScreenshotSaver(var filterActivity: FilterActivity) {

    var screenshotPath: String = "/storage/emulated/0/screenshot.jpg"

    init {
        //保存截图
        var sFile = StringBuilder()
        var saveDir = "/storage/emulated/0"
        try {
            saveDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                filterActivity.externalCacheDir?.path.toString()
            } else {
                filterActivity.cacheDir.path
            }

            val appDir = File("$saveDir/thumb")
            if (!appDir.exists()) {
                try {
                    appDir.mkdirs()
                } catch (e: Exception) {
                }
            }
            // If a step above throws, saveDir keeps its last value and the screenshot goes
            // straight into it, without the thumb subfolder.
            sFile.append(saveDir).append(File.separator).append("thumb")
            saveDir = sFile.toString()
            sFile = StringBuilder()
        } catch (e: Exception) {
        }

        screenshotPath = sFile.append(saveDir).append(File.separator).append("screenshot.jpg").toString()
        ViewUtils.d("aaaashowFileUrl", screenshotPath)

        val file = File(screenshotPath)
        // Opening the stream throws if the folder does not exist, and that exception leaves the
        // constructor because nothing here catches it.
        val fos = FileOutputStream(file)
        try {
            filterActivity.sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        } finally {
            fos.close()
        }
    }
}
