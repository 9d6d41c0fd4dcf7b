/*
 * Test screen that shows two bitmaps held on the application object, one as the input image and
 * one as the mask. It then initialises a Photo instance from the app's assets.
 */
package com.dratevex.photoadvert.activity.test

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.library.matting.Photo
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R

class AmntBaseActivity : AppCompatActivity() {
    val photo = Photo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amnt_base)
        // Any exception while finding the views or setting the bitmaps is only printed, so
        // Photo.Init still runs afterwards.
        try {
            val input: ImageView = findViewById(R.id.image_input)
            input.setImageBitmap(MApplication.instance.savedBitmap)
            val mask: ImageView = findViewById(R.id.image_mask)
            mask.setImageBitmap(MApplication.instance.cachedBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        photo.Init(assets)
    }
}
