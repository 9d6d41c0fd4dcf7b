/*
 * Photo filter screen that takes the bitmap held by the application, shows five filter choices in
 * a horizontal list and previews the chosen one at an adjustable strength. loadIntentData reads
 * the extras, loads the matching ImageInfoBean from the database and fills the filter list.
 * initViews sizes the preview frame and wires the touch, seek bar and save listeners. initEvents
 * wires the list and starts the first bitmap load after 100 ms. getFilteredBitmap caches one
 * result per filter type, and resultIntent echoes the incoming extras back to the caller.
 */
package com.dratevex.photoadvert.activity.handle

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import b.f.a.callback.ItemClickListener
import app.common.hideView
import app.common.logDebug
import app.common.showView
import app.db.DatabaseHolder
import app.filter.handle.BackClickListener
import app.filter.handle.FilterSeekBarListener
import app.filter.handle.LoadFilterBitmapTask
import app.filter.handle.LoginEventTask
import app.filter.handle.PressTouchListener
import app.filter.handle.SaveBitmapCallback
import app.filter.handle.SaveFilterClickListener
import app.filter.handle.ScreenshotSaver
import app.util.DeviceUtils.applyGpuFilter
import app.photo.core.util.setStatusBarColor2
import app.util.DeviceUtils.setStatusBarDarkMode
import app.util.DeviceUtils.subscribeNow
import app.pay.util.PayUtils
import com.dratevex.photoadvert.MApplication
import com.dratevex.photoadvert.R
import com.dratevex.photoadvert.adapter.fragment.FilterAdapter
import com.dratevex.photoadvert.base.BaseActivity
import com.dratevex.photoadvert.bean.ColorBean
import com.dratevex.photoadvert.bean.ImageInfoBean
import com.dratevex.photoadvert.bean.event.FilterEvent
import com.dratevex.photoadvert.bean.event.FilterEventFinish
import com.dratevex.photoadvert.bean.event.LoginEvent
import com.dratevex.photoadvert.bean.photo.ItemFilter
import com.dratevex.photoadvert.dao.ImageInfoBeanDao
import com.dratevex.photoadvert.databinding.ActivityImageHandleBinding
import com.dratevex.photoadvert.utils.imageutil.GPUImageUtil
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FilterActivity : BaseActivity(),CustomAdapt {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Created in initViews. Only messages with what == 1 are handled, and each carries the
     * filtered Bitmap to show.
     */
    lateinit var handler: Handler

    /**
     * Set when a list item is chosen; getFilteredBitmap and the handler read its type, so a filter
     * must be chosen before either runs.
     */
    lateinit var filterEvent:FilterEvent


    /**
     * Cached results for filter types 1 to 4. getFilteredBitmap rebuilds one only when it is null
     * or a reset is asked for.
     */
    var filteredBitmapOne:Bitmap? = null

    var filteredBitmapTwo:Bitmap? = null

    var filteredBitmapThree:Bitmap? = null
    var filteredBitmapFour:Bitmap? = null

    /**
     * Strength per filter type, matching filteredBitmapOne to Four; the handler copies the current
     * type's value into the seek bar and the percent label.
     */
    var levelOne =10
    var levelTwo =0
    var levelThree =30
    var levelFour =65

    lateinit var originalBitmap:Bitmap

    /**
     * The last filtered result, shown again when the compare button is released.
     */
    @JvmField
    var filteredBitmap: Bitmap? = null

    /**
     * True while the compare button is held; saving waits until it is released.
     */
    @JvmField
    var isComparing = false
    /**
     * Preview frame size from the PIC_WIDTH and PIC_HEIGHT extras; missing extras leave 0.
     */
    private var picWidth = 0
    private var picHeight = 0

    lateinit var filterAdapter: FilterAdapter
    lateinit var filterPersenter: ScreenshotSaver

    private var hasDataLoaded = false
    private var dataId = 0L
    private var clothMode = false
    private var colorBean:ColorBean? = null
    private lateinit var imageInfo: ImageInfoBean
    private val bindingLazy = lazy { ActivityImageHandleBinding.inflate(layoutInflater) }

    val binding by bindingLazy



    /**
     * Read from the application once, when the activity object is created, so a later change there
     * is not seen here.
     */
    var sourceBitmap: Bitmap = MApplication.getInstance().finalBitmap


    private val filterItems = ArrayList<ItemFilter>()

    /**
     * Position 0 is treated specially: choosing it hides llFilterModel.
     */
    private val filterNames = arrayOf("原图","清晰","白嫩","明亮","鲜艳")

    /**
     * Filled in loadIntentData with the same extras this screen received, so the caller gets them
     * back.
     */
    @JvmField
    var resultIntent = Intent()

    private var colorValue = ""

    /**
     * Reads imageInfo, which loadIntentData assigns, so loadIntentData must have run first.
     */
    override fun initEvents() {

        binding.backButton.setOnClickListener(BackClickListener(this))

        // Labels show the photo's stored height and width in millimetres from imageInfo.
        binding.labelOne.text = "照片长度："+imageInfo.heightm+"mm"
        binding.labelThree.text = "照片宽度："+imageInfo.widem+"mm"

        filterAdapter = FilterAdapter(this,filterItems)
        binding.recyclerView.adapter = filterAdapter

        // Choosing an unchecked item moves the single check mark to it, records its id and name in
        // filterEvent and runs SaveBitmapCallback through subscribeNow. Choosing the checked item
        // again only updates the panel visibility.
        filterAdapter.listener = object : ItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val item =  filterItems[position]
                if (!item.isCheck) {

                    filterItems.forEach {
                        it.isCheck = false
                    }
                    filterItems[position].isCheck = true
                    filterAdapter.notifyDataSetChanged()
                    filterEvent = FilterEvent(item.id,item.name)
					subscribeNow(SaveBitmapCallback(this@FilterActivity))
                }

                if (position == 0) {
                    binding.llFilterModel.hideView()
                } else {
                    binding.llFilterModel.showView()
                }


            }

        }

        // Loads the first bitmap 100 ms later on this thread's looper rather than during setup.
        Handler().postDelayed(LoadFilterBitmapTask(this),100)


    }

    override fun initViews() {
        val params = binding.frame.layoutParams as FrameLayout.LayoutParams
        params.width = picWidth
        params.height = picHeight
        params.gravity = Gravity.CENTER
        binding.frame.layoutParams = params
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.seekBar.setOnSeekBarChangeListener(FilterSeekBarListener(this))


        binding.previewImage.setOnTouchListener(PressTouchListener(this))

        binding.titleText.setOnClickListener(SaveFilterClickListener(this))

        handler = object : Handler(){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                // Shows the result in closeImage and restores the seek bar and label to the stored
                // strength of the current type; for any other type they are left as they were.
                // With the default levels, type 3 sets progress 30 and label "30%".
                if (msg.what == 1) {
                    val resultBit = msg.obj as Bitmap
                    logDebug("aaaa","width:"+resultBit.width+"height:"+resultBit.height)
                    binding.closeImage.setImageBitmap(resultBit)
                    if (filterEvent.type ==1) {
                        binding.seekBar.progress = levelOne
                        binding.labelTwo.text = "$levelOne%"
                    }else if (filterEvent.type == 2) {
                        binding.seekBar.progress = levelTwo
                        binding.labelTwo.text = "$levelTwo%"
                    }
                    else if (filterEvent.type == 3) {
                        binding.seekBar.progress = levelThree
                        binding.labelTwo.text = "$levelThree%"
                    }else if (filterEvent.type == 4) {
                        binding.seekBar.progress = levelFour
                        binding.labelTwo.text = "$levelFour%"
                    }



                }
            }
        }

    }

    override fun loadIntentData() {

        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this@FilterActivity)) {
            EventBus.getDefault().register(this@FilterActivity)
        }

        // DATA_ID defaults to 2 when absent. The COLOR extra must be present, or the !! throws.
        dataId = intent.getLongExtra("DATA_ID",2)
        clothMode = intent.getBooleanExtra("CLOTH",false)
        colorValue = intent.getStringExtra("COLOR")!!
        colorBean = intent.getParcelableExtra<ColorBean>("COLOR_BEAN")
        picWidth = intent.getIntExtra("PIC_WIDTH",0)
        picHeight = intent.getIntExtra("PIC_HEIGHT",0)
        // unique() expects at most one row with this Iid.
        imageInfo = DatabaseHolder.getSession().imageInfoBeanDao.queryBuilder().where(ImageInfoBeanDao.Properties.Iid.eq(dataId)).unique()

        logDebug("v",imageInfo)

        resultIntent.putExtra("DATA_ID",dataId)
        resultIntent.putExtra("COLOR_BEAN",colorBean)
        resultIntent.putExtra("COLOR",colorValue)
        resultIntent.putExtra("CLOTH",clothMode)
        resultIntent.putExtra("PIC_WIDTH",picWidth)
        resultIntent.putExtra("PIC_HEIGHT",picHeight)


        logDebug("aaaav",picWidth.toString() + "----"+picHeight.toString())
        // filterIndexed is used only for its side effect: every name is added to filterItems and
        // the returned list is discarded. The third argument is true only for index 0.
        filterNames.filterIndexed { index, s ->
            val filter = ItemFilter(index, s, index == 0)

            filterItems.add(filter)
        }
        filterPersenter = ScreenshotSaver(this)
        originalBitmap = sourceBitmap


    }

    override fun initStatusBar() {
        setStatusBarDarkMode(this)
        setStatusBarColor2(
            activity = this,
            statusColor = ContextCompat.getColor(this, R.color.transparent)
        )


    }

    override fun initContentView() {
        setContentView(binding.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 with result code 22 closes this screen as well.
        if (requestCode == 1 && resultCode == 22) {
            finish()
        }

    }

    /**
     * A FilterEventFinish posted anywhere closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在android 主线程中执行
    fun onFilterEventFinish(filterEventFinish: FilterEventFinish) {
        finish()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        logDebug("loginEvent", loginEvent)
        // Runs LoginEventTask 500 ms later instead of at once.
        Handler().postDelayed(LoginEventTask(loginEvent,this),500)

    }



    /**
     * With AndroidAutoSize, isBaseOnWidth returning false makes 640 dp the design height used for
     * scaling.
     */
    override fun getSizeInDp(): Float {
       return 640f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }


    /**
     * Types 1, 2 and 4 run applyGpuFilter on sourceBitmap with sharpen, whiten or saturation at
     * the current level; type 3 adjusts brightness instead. Any other type returns sourceBitmap as
     * is, and any exception also falls back to sourceBitmap. Pass isReset true after a level
     * changes; otherwise the cached result is returned.
     */
    fun getFilteredBitmap(isReset:Boolean): Bitmap {
        logDebug("filterEvent", filterEvent)
        try {
            return if  (filterEvent.type == 1) {

                val mold = levelOne /8
                if (isReset || filteredBitmapOne == null) {

                    filteredBitmapOne = applyGpuFilter(
                        sourceBitmap, this, null, GPUImageUtil.FilterEnum.SHARPEN, levelOne.toFloat()
                    )
                }

                filteredBitmapOne!!

            }else if (filterEvent.type == 2) {
                if (isReset || filteredBitmapTwo == null) {
                    filteredBitmapTwo = applyGpuFilter(
                        sourceBitmap, this, null, GPUImageUtil.FilterEnum.WHITEN,
                        levelTwo.toFloat()
                    )
                }


                filteredBitmapTwo!!

            }else if  (filterEvent.type == 3) {

                if (isReset || filteredBitmapThree == null) {
                    // Integer division turns the level into brightness steps: the default 30 gives
                    // 1, and 65 would give 3.
                    val mold = levelThree /20
                    filteredBitmapThree = PayUtils.adjustBrightness(sourceBitmap, mold)
                }
                filteredBitmapThree!!


            }else if (filterEvent.type == 4) {


                if (isReset || filteredBitmapFour == null) {
                    filteredBitmapFour = applyGpuFilter(
                        sourceBitmap, this, null, GPUImageUtil.FilterEnum.SATURATION,
                       levelFour.toFloat()
                    )
                }


                filteredBitmapFour!!

            }

            else{
                sourceBitmap
            }
        }catch (e: Exception) {
            return sourceBitmap
        }

    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }


}
