/*
 * Shows a bottom popup of paint tools for a DrawView: undo, redo, paint (tumo), restore
 * (huanyuan), reset (chongzhi), a brush-size slider, and close and save buttons. Each user action
 * goes to the Callback passed in, which does the drawing work. The popup itself only tracks which
 * of paint or restore is highlighted, through selectPos, and repaints its buttons. Undo and redo
 * availability is read back from the DrawView in initShangXiaBu after each undo, redo or
 * setDrawView call. The huanyuanSelect and chongzhiSelect flags are set from outside and show on
 * screen only when initHuanyuanChongzhi runs.
 */
package com.dratevex.photoadvert.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DeviceUtils;
import lib.base.app.listener.BottomPaintPopClickListener;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.weight.idood.view.DrawView;
import com.umeng.analytics.MobclickAgent;

public class BottomPaintPop extends PopupWindow {
    private View view;
    private Context mContext;
    /**
     * 0 while the paint tool is highlighted and 1 while restore is; only setTumoSelect writes it,
     * and the click handlers compare it to skip re-selecting the current tool.
     */
    private int selectPos;
    private DrawView mDrawView;
    /**
     * Brush size as a percentage on the slider's scale, which starts at 20; see the offset in
     * initView.
     */
    private int paintSize;
    /**
     * Gates onHuanyuanClick: while false, taps on restore do nothing. It also picks the enabled or
     * greyed restore look in initHuanyuanChongzhi.
     */
    private boolean huanyuanSelect = false;
    /**
     * Read only by initHuanyuanChongzhi, to choose the enabled or greyed look of the reset item.
     */
    private boolean chongzhiSelect = false;

    /**
     * Stores the flag only; the reset item is repainted on the next initHuanyuanChongzhi call.
     */
    public void setChongzhiSelect(boolean chongzhiSelect) {
        this.chongzhiSelect = chongzhiSelect;
    }

    /**
     * Swaps in a new DrawView and at once refreshes the undo and redo items from its history
     * position.
     */
    public void setDrawView(DrawView drawView) {
        mDrawView = drawView;
        initShangXiaBu();
    }

    /**
     * Stores the flag only. Clicks see the new value at once, but the restore item's look changes
     * only on the next initHuanyuanChongzhi call.
     */
    public void setHuanyuanSelect(boolean huanyuanSelect) {
        this.huanyuanSelect = huanyuanSelect;
    }

    /**
     * Receives every action in the popup; the popup never edits the image itself.
     */
    public interface Callback {
        /**
         * 不保存
         */
        void dontSave();

        /**
         * 保存图片
         */
        void saveBitmap();

        /**
         * 设置画笔大小
         */
        void setPaintSize(int paintSize);

        /**
         * 画笔大小结束
         */
        void setPaintSizeFinish();

        /**
         * 设置画笔类型
         */
        void setPaintType(int paintType);

        /**
         * 撤销涂改
         */
        void undo();

        /**
         * 恢复涂写
         */
        void redo();

        /**
         * 重置画笔
         */
        void resetPaint();
    }

    private BottomPaintPop.Callback callback;

    @SuppressLint("InflateParams")
    public BottomPaintPop(Context context, DrawView drawView, int paintSize, @NonNull Callback callback) {
        // Full-width popup, 150 dp tall, converted to pixels for the given context.
        super(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(context, 150.0D));
        mContext = context;
        this.callback = callback;
        // Must be assigned before initView, which calls initShangXiaBu and reads mDrawView.
        mDrawView = drawView;
        this.paintSize = paintSize;
        view = LayoutInflater.from(context).inflate(R.layout.layout_mopi_paint_pop, null);
        setContentView(view);
        // initView starts with the paint tool selected; initHuanyuanChongzhi then draws restore
        // and reset from their flags, which are both still false here.
        initView();
        initHuanyuanChongzhi();
        setOutsideTouchable(false);
        // Outside touches neither close the popup nor give it focus; the close and save buttons
        // call dismiss.
        setFocusable(false);
        setAnimationStyle(R.style.Common_PopupAnim);
    }

    private void initShangXiaBu() {
        ImageView ivNext = view.findViewById(R.id.iv_drawnext);
        TextView tvNext = view.findViewById(R.id.tv_drawnext);
        ImageView ivBack = view.findViewById(R.id.iv_drawback);
        TextView tvBack = view.findViewById(R.id.tv_drawback);

        // Redo looks enabled only when the DrawView is not at the last step of its history, and
        // undo only when it is not at the first; the disabled look uses the fixed grey.
        if (mDrawView.getCurrentIsLast()) {
            ivNext.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_paint_next_normal));
            tvNext.setTextColor(Color.parseColor("#999999"));
        } else {
            ivNext.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_paint_next_select));
            tvNext.setTextColor(mContext.getResources().getColorStateList(R.color.cl_yellow_9dff));
        }

        if (mDrawView.getCurrentIsFirst()) {
            ivBack.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_paint_back_normal));
            tvBack.setTextColor(Color.parseColor("#999999"));
        } else {
            ivBack.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_paint_back_select));
            tvBack.setTextColor(mContext.getResources().getColorStateList(R.color.cl_yellow_9dff));
        }
    }

    private void initView() {
        // Start with the paint tool highlighted and selectPos at 0.
        setTumoSelect(true);
        initShangXiaBu();
        view.findViewById(R.id.iv_close).setOnClickListener(new BottomPaintPopClickListener(this));
        TextView beautifyTipNum = view.findViewById(R.id.tv_draw_value);
        SeekBar beautifySeekBar = view.findViewById(R.id.sb_draw);
        // Progress is the size minus 20, so progress 0 means 20%. A paintSize of 50 sets progress
        // 30, and the label then shows 50%. The listener is attached after this, so the starting
        // value is not sent to the callback.
        beautifySeekBar.setProgress(paintSize - 20);
        beautifyTipNum.setText((beautifySeekBar.getProgress() + 20) + "%");
        beautifySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int value = progress + 20;
                beautifyTipNum.setText(value + "%");
                // Only user drags report the new size; changes made in code update the label
                // alone.
                if (fromUser) {
                    callback.setPaintSize(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent once the finger lifts from the slider, after the stream of setPaintSize
                // calls.
                callback.setPaintSizeFinish();
            }
        });
        view.findViewById(R.id.ll_huiqiantui).setOnClickListener(this::onUndoClick);
        view.findViewById(R.id.ll_huiholuo).setOnClickListener(this::onRedoClick);
        view.findViewById(R.id.ll_tumo).setOnClickListener(this::onTumoClick);
        view.findViewById(R.id.ll_huanyuan).setOnClickListener(this::onHuanyuanClick);
        view.findViewById(R.id.ll_chongzhi).setOnClickListener(this::onResetClick);
        // This listener replaces the BottomPaintPopClickListener set earlier on iv_close, so close
        // reports dontSave and then dismisses.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            callback.dontSave();
            dismiss();
        });
        // The callback is told to save before the popup is dismissed.
        view.findViewById(R.id.iv_save).setOnClickListener(v -> {
            callback.saveBitmap();
            dismiss();
        });
    }

    private void setTumoSelect(boolean tumo) {
        // Highlights exactly one of the paint and restore items by toggling the selected state on
        // both icons and both labels.
        selectPos = tumo ? 0 : 1;
        ImageView ivTumo = view.findViewById(R.id.iv_tumo);
        ImageView ivHuanyuan = view.findViewById(R.id.iv_huanyuan);
        TextView tvTumo = view.findViewById(R.id.tv_tumo);
        TextView tvHuanyuan = view.findViewById(R.id.tv_huanyuan);
        ivTumo.setSelected(tumo);
        tvTumo.setSelected(tumo);
        ivHuanyuan.setSelected(!tumo);
        tvHuanyuan.setSelected(!tumo);
    }

    /**
     * 点击撤销
     */
    public void onUndoClick(View view) {
        // The undo and redo items are refreshed from DrawView after callback.undo runs.
        MobclickAgent.onEvent(MApplication.instance, "TUMO_CLICK_CHEXIAO");
        callback.undo();
        initShangXiaBu();
    }

    /**
     * 点击恢复
     */
    public void onRedoClick(View view) {
        // As with undo, the callback changes the history first, then the buttons are re-read from
        // DrawView.
        MobclickAgent.onEvent(MApplication.instance, "TUMO_CLICK_HUIFU");
        callback.redo();
        initShangXiaBu();
    }

    /**
     * 点击涂抹
     */
    public void onTumoClick(View view) {
        // Ignored when paint is already the current tool, so the event and setPaintType(0) fire
        // only on a real switch.
        if (selectPos != 0) {
            MobclickAgent.onEvent(MApplication.instance, "TUMO_CLICK_TUMO");
            setTuMo();
        }
    }

    /**
     * 点击还原
     */
    public void onHuanyuanClick(View view) {
        if (selectPos != 1) {
            // Restore can be chosen only from paint and only when huanyuanSelect allows it; it
            // then highlights restore and sends paint type 2.
            if (!huanyuanSelect) return;
            MobclickAgent.onEvent(MApplication.instance, "TUMO_CLICK_HUANYUA");
            setTumoSelect(false);
            callback.setPaintType(2);
        }
    }

    /**
     * 点击重置
     */
    public void onResetClick(View view) {
        MobclickAgent.onEvent(MApplication.instance, "TUMO_CLICK_RESET");
        // Reset always notifies the callback, then falls back to the paint tool if restore was
        // active.
        callback.resetPaint();
        if (selectPos != 0) setTuMo();
    }

    /**
     * Public so the host can repaint restore and reset after changing their flags. Enabled restore
     * uses blue and enabled reset uses yellow; disabled items share the grey.
     */
    public void initHuanyuanChongzhi() {
        ImageView ivHuanyuan = view.findViewById(R.id.iv_huanyuan);
        TextView tvHuanyuan = view.findViewById(R.id.tv_huanyuan);
        ImageView ivChongzhi = view.findViewById(R.id.iv_chongzhi);
        TextView tvChongzhi = view.findViewById(R.id.tv_chongzhi);
        if (huanyuanSelect) {
            ivHuanyuan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_huanyuan_icon_select));
            tvHuanyuan.setTextColor(mContext.getResources().getColorStateList(R.color.cl_blue_ff));
        } else {
            ivHuanyuan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_huanyuan_icon_dontuse));
            tvHuanyuan.setTextColor(Color.parseColor("#999999"));
        }
        if (chongzhiSelect) {
            ivChongzhi.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_chongzhi_icon_select));
            tvChongzhi.setTextColor(mContext.getResources().getColorStateList(R.color.cl_yellow_9dff));
        } else {
            ivChongzhi.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_chongzhi_icon_dontuse));
            tvChongzhi.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 切换到涂抹
     */
    public void setTuMo() {
        // Used by the paint click and by reset; it selects paint type 0.
        setTumoSelect(true);
        callback.setPaintType(0);
    }
}
