/*
 * Shows a bitmap in a full-screen dialog with a caption naming the compression level it was made
 * at. The bitmap and level come in through the constructor. onCreateView inflates the layout, and
 * onViewCreated fills the caption and image and attaches the two close listeners. onStart then
 * stretches the dialog window over the whole screen.
 */
package com.dratevex.photoadvert.activity.submit

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.electronic.advert.PreviewCloseListener
import app.electronic.advert.PreviewDismissListener
import com.dratevex.photoadvert.databinding.DialogPhotoPreviewBinding

class PhotoPreviewDialog(private val compressLevel: Int, private val bitmap: Bitmap) : DialogFragment() {
    lateinit var binding: DialogPhotoPreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPhotoPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window changes go in onStart because the dialog's window exists by then; the dialog and
        // window are both assumed non-null, and the !! throws if either is missing.
        dialog!!.window!!.run {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // A transparent background drawable replaces the default dialog frame, so only the
            // layout's own views are drawn over the screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            closeImage.setOnClickListener(PreviewDismissListener(this@PhotoPreviewDialog))
            titleText.setOnClickListener(PreviewCloseListener(this@PhotoPreviewDialog))
            // Only levels 1, 2 and 3 set a caption; any other value leaves contentText with
            // whatever text the layout gives it.
            if (compressLevel == 1)
                contentText.text = "照片效果预览: 无压缩"
            else if (compressLevel == 2)
                contentText.text = "照片效果预览: 压缩80%"
            else if (compressLevel == 3)
                contentText.text = "照片效果预览: 压缩60%"
            previewImage.setImageBitmap(bitmap)
        }
    }
}
