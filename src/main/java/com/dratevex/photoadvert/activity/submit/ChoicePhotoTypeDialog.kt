/*
 * Shows a centred, wrap-width dialog with a close control and two text options. Each control gets
 * a listener that receives the dialog itself. The Intent passed in is put into the fragment
 * arguments at construction and read back from them in onCreate into the public intent field. This
 * way the field holds the caller's Intent again after the no-argument constructor is used.
 */
package com.dratevex.photoadvert.activity.submit

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.electronic.advert.DismissDialogClickListener
import app.electronic.advert.LoginCheckClickListener
import app.electronic.advert.OpenFilterClickListener
import com.dratevex.photoadvert.databinding.DialogChoicePhotoTypeBinding

class ChoicePhotoTypeDialog(type: Int, @JvmField var intent: Intent) : DialogFragment() {
    var binding: DialogChoicePhotoTypeBinding? = null
    private var stateMap = HashMap<String?, Int>()

    init {
        // The init block runs for both constructors. With the no-argument constructor it stores an
        // empty Intent, which onCreate replaces from whatever arguments the fragment holds by
        // then.
        arguments = Bundle().apply { putParcelable("intent", intent) }
    }

    // The fragment manager remakes the dialog through this constructor after a rotation, then
    // hands back the arguments, which carry the intent.
    constructor() : this(DEFAULT_TYPE, Intent())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the arguments have no "intent" entry. The init block always puts one in.
        intent = requireArguments().getParcelable("intent")!!
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChoicePhotoTypeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Window attributes are set in onStart, after the dialog's window exists. The transparent
     * background lets only the inflated layout show.
     */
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

        binding!!.closeImage.setOnClickListener(DismissDialogClickListener(this))
        binding!!.secondText.setOnClickListener(OpenFilterClickListener(this))

        binding!!.firstText.setOnClickListener(LoginCheckClickListener(this))

    }

    companion object{

        const val DEFAULT_TYPE = 0

    }
}
