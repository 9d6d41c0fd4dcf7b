package app.photo.core.util

import android.content.Context
import android.graphics.Bitmap
import com.dratevex.photoadvert.utils.imageutil.GPUImageUtil
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * The bitmap src with filterEnum applied at strength (0..100), rendered off-screen by gpuImage (a
 * new GPUImage when null).
 */
fun applyGpuFilter(src: Bitmap, context: Context, gpuImage: GPUImage?, filterEnum: GPUImageUtil.FilterEnum, strength: Float): Bitmap {
    val renderer = gpuImage ?: GPUImage(context)
    renderer.setImage(src)
    renderer.setFilter(GPUImageUtil.getFilter(filterEnum, strength))
    return renderer.bitmapWithFilterApplied
}
