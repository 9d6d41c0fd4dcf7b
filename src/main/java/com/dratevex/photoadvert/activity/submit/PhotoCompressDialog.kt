/*
 * Shows compression options for the bitmap that MApplication holds as finalMaskBitmap. When the
 * view is created, it checks an option box if the mode calls for one. It also wires the option
 * rows and the text labels to listeners that receive this dialog. It then writes the bitmap as a
 * PNG to external storage. ConfirmPreviewListener receives that file, or null if it was not
 * written, together with a PhotoCompressor.Builder. setCheckedOption clears all three boxes before
 * checking at most one, so at most one box is checked after each call.
 */
package com.dratevex.photoadvert.activity.submit

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.common.ViewUtils
import app.electronic.advert.CompressMode1Listener
import app.electronic.advert.CompressMode2Listener
import app.electronic.advert.CompressMode3Listener
import app.electronic.advert.ConfirmElectronicsListener
import app.electronic.advert.ConfirmPreviewListener
import app.electronic.advert.DismissDialogListener
import app.util.compress.PhotoCompressor
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.bean.ServeBean
import com.dratevex.photoadvert.databinding.DialogPhotoCompressBinding
import com.dratevex.photoadvert.weight.idood.util.StorageInSDCard
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoCompressDialog(serveBean: ServeBean, var mode: Int) : DialogFragment() {
    @JvmField var binding: DialogPhotoCompressBinding? = null
    /**
     * This field is assigned in the init block at the end of the class. Kotlin runs initializers
     * and init blocks in declaration order during construction, so the field is set before any
     * method runs.
     */
    @JvmField var serveBean: ServeBean
    // The bitmap last shown in the preview; starts as the photo itself.
    @JvmField var previewBitmap: Bitmap = MApplication.getInstance().finalMaskBitmap
    /**
     * The value is taken once at construction. If the application replaces its bitmap later, this
     * dialog does not see the change.
     */
    var maskBitmap: Bitmap = MApplication.getInstance().finalMaskBitmap



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPhotoCompressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.labelOne.setOnClickListener(DismissDialogListener(this))
        binding!!.labelTwo.setOnClickListener(ConfirmElectronicsListener(this))

        // Only modes 2 and 3 check a box in advance. Any other mode, including DEFAULT_MODE,
        // leaves the boxes as they were inflated.
        if (mode == 2) {
            setCheckedOption(2)
        } else if (mode == 3) {
            setCheckedOption(3)
        }
        binding!!.optionThreeLayout.setOnClickListener(CompressMode1Listener(this))
        binding!!.optionTwoLayout.setOnClickListener(CompressMode2Listener(this))
        binding!!.optionOneLayout.setOnClickListener(CompressMode3Listener(this))
        // context!! needs the fragment to be attached, which holds during onViewCreated. The
        // builder is given the application context.
        val p: PhotoCompressor.Builder = PhotoCompressor.Builder(context!!.applicationContext)
        val mask = maskBitmap
        var file: File? = null
        // Save the mask bitmap to external storage; file stays null when that fails
        try {
            if (StorageInSDCard.IsExternalStorageAvailableAndWriteable()) {
                // The folder is created under the external storage root when it is missing. The
                // result of mkdirs is not checked.
                val parentPath = Environment.getExternalStorageDirectory().path + "/idoodlespics"
                val dir = File(parentPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The file name is fixed, so each time the dialog opens it overwrites the file
                // written the time before.
                file = File(dir, "bitmapCompress.png")
                ViewUtils.log("aaaaa", file.path)
                // The use block closes the stream even if compress throws. PNG is lossless, so the
                // quality value of 100 has no effect.
                FileOutputStream(file).use { outputStream ->
                    mask.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                }
            } else {
                // When storage is not available for writing, the user sees a toast and file stays
                // null.
                val toast = Toast.makeText(context, R.string.userinputsdcard, Toast.LENGTH_SHORT)
                toast.show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // On an I/O failure the file is set back to null, so a partly written file is not
            // passed on.
            file = null
        }
        // This listener gets a file that may be null, along with the builder made above.
        binding!!.labelThree.setOnClickListener(ConfirmPreviewListener(this, file, p))

    }




    /**
     * All three boxes are cleared before one is checked. 1 checks checkBoxOne, 2 checks
     * checkBoxThree and 3 checks checkBoxTwo. Any other value leaves all three unchecked.
     */
    fun setCheckedOption(ison: Int) {
        binding!!.checkBoxOne.setChecked(false)
        binding!!.checkBoxThree.setChecked(false)
        binding!!.checkBoxTwo.setChecked(false)
        when (ison) {
            1 -> binding!!.checkBoxOne.setChecked(true)

            2 -> binding!!.checkBoxThree.setChecked(true)

            3 -> binding!!.checkBoxTwo.setChecked(true)

            else -> {}
        }
    }

    companion object{

        const val DEFAULT_MODE = 0

    }

    init {
        this.serveBean = serveBean
    }
}
