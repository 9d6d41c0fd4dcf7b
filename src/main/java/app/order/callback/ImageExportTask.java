/*
 * Exports the order's photo at every matching print size once the user has started a download. It
 * picks an output format from activity.imgUrl and selects size specs from the ImageInfoBean table.
 * For each spec it scales and saves activity.bitmap and calls activity.saveCompositeImage, then
 * does the same for each extra background colour of the selected serves, using the presenter's
 * bitmap. Save quality depends on activity.hasSpecialServe and activity.payState. When every spec
 * is done it schedules SaveCompleteCallback.
 */
package app.order.callback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.bean.ServeBean;
import com.dratevex.photoadvert.bean.order.ItemElectronicsService;

import java.util.ArrayList;
import java.util.List;

import app.common.ViewUtils;
import app.db.DatabaseHolder;
import app.listeners.StorageDirs;
import app.pay.util.PayUtils;
import app.util.DeviceUtils;
import app.util.OnCompleteCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageExportTask implements OnCompleteCallback {

    public final ElectronicsOrderDetailActivity activity;

    public ImageExportTask(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        ElectronicsOrderDetailActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // JPEG is the default, and the checks below are case-sensitive with "jpg" tested first, so
        // a URL containing both "jpg" and "png", or neither, stays JPEG.
        Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

        if (StringsKt.indexOf(activity.imgUrl, "jpg", 0, false) != -1) {
            outputFormat = Bitmap.CompressFormat.JPEG;
        } else if (StringsKt.indexOf(activity.imgUrl, "png", 0, false) != -1) {
            outputFormat = Bitmap.CompressFormat.PNG;
        }
        // serverNames holds the names of the order's serves, and chicunList holds the size specs
        // that will be exported.
        ArrayList<String> serverNames = new ArrayList();
        ArrayList<ImageInfoBean> chicunList = new ArrayList();
        // The whole ImageInfoBean table is loaded here and filtered in memory below.
        List<ImageInfoBean> imageInfoBeans = DatabaseHolder.getSession().getImageInfoBeanDao().queryBuilder().list();
        // Collects each serve's name so it can be matched against ImageInfoBean names in the next
        // loop.
        for (ItemElectronicsService itemElectronicsService : activity.orderDetail
                == null ? null : activity.orderDetail.getServes()) {
            serverNames.add(itemElectronicsService.getName());
        }
        ViewUtils.d("serverNames", serverNames);
        // A spec is kept if its iid equals the order's isiid or its name matches a serve name; the
        // else-if adds a row matching both only once, while separate rows that match are each
        // kept.
        for (ImageInfoBean imageInfoBean : imageInfoBeans) {
            long id = imageInfoBean.getIid();
            if (activity.orderDetail != null && id == activity.orderDetail.getIsiid()) {
                Intrinsics.checkNotNullExpressionValue(imageInfoBean, "imageInfoBean");
                chicunList.add(imageInfoBean);
            } else if (serverNames.contains(imageInfoBean.getName())) {
                Intrinsics.checkNotNullExpressionValue(imageInfoBean, "imageInfoBean");
                chicunList.add(imageInfoBean);
            }
        }
        ViewUtils.d("chicunList", chicunList);
        // Each selected spec is exported in two passes: first activity.bitmap in the order's own
        // colour, then, if the presenter holds a bitmap, one image per other background colour.
        for (ImageInfoBean imageInfoBean : chicunList) {
            if (activity.bitmap != null) {
                // A colour other than "none"/"NONE", null included since areEqual(null, "none") is
                // false, saves files without an extension in outputFormat; the "none" branch below
                // saves PNG files with a suffix.
                if (!Intrinsics.areEqual(activity.orderDetail == null ? null
                        : activity.orderDetail.getColor(), "none") && !Intrinsics.areEqual(activity.orderDetail == null ? null : activity.orderDetail.getColor(), "NONE")) {//不等于none且不等于NONE
                    ViewUtils.d("tel", imageInfoBean);
                    int width = activity.bitmap.getWidth();
                    int height = activity.bitmap.getHeight();
                    // The scale factors map the bitmap onto the spec's pixel size; e.g. a 590x826
                    // bitmap and a 295x413 spec give sx = sy = 0.5, so createBitmap yields a
                    // 295x413 copy.
                    float sx = (float) imageInfoBean.getWidep() / (float) width;
                    float sy = (float) imageInfoBean.getHeightp() / (float) height;
                    Matrix matrix11 = new Matrix();
                    matrix11.postScale(sx, sy);
                    Bitmap tmpBitmap1 = Bitmap.createBitmap(activity.bitmap, 0, 0, width, height, matrix11, false);
                    // File names are the app pictures directory plus the current time in
                    // milliseconds.
                    String path = StorageDirs.picturesAppDir;

                    //原图存储到文件夹
                    PayUtils.saveBitmapToStorage(activity, activity.bitmap, path + System.currentTimeMillis(), outputFormat, 100, false);

                    //存照
                    int quality = 100;
                    // Quality is 100 unless the order has a special serve; then payState 1 gives
                    // 90 and any other payState gives 80, so hasSpecialServe with payState 2 saves
                    // at 80.
                    if (activity.hasSpecialServe) {
                        if (activity.payState == 1) {
                            quality = 90;
                        } else {
                            quality = 80;
                        }
                    }
                    PayUtils.saveBitmapToStorage(activity, tmpBitmap1, path + System.currentTimeMillis(), outputFormat, quality, true);
                    /*
                     *合成照
                     */
                    activity.saveCompositeImage(imageInfoBean, activity.bitmap, outputFormat, false);
                    // Only the scaled copy is recycled. activity.bitmap is still needed for the
                    // next size (and shown); at the spec's own size createBitmap returns it as is.
                    if (tmpBitmap1 != activity.bitmap) {
                        tmpBitmap1.recycle();//回收内存
                    }
                } else {
                    // For the "none" colour both saves use PNG regardless of outputFormat, and the
                    // name gets "." plus the enum name, so it ends in ".PNG".
                    String path;
                    int quality;
                    int width = activity.bitmap.getWidth();
                    int height = activity.bitmap.getHeight();
                    float sx = (float) imageInfoBean.getWidep() / (float) width;
                    float sy = (float) imageInfoBean.getHeightp() / (float) height;
                    Matrix matrix11 = new Matrix();
                    matrix11.postScale(sx, sy);
                    Bitmap tmpBitmap1 = Bitmap.createBitmap(activity.bitmap, 0, 0, width, height, matrix11, false);
                    path = StorageDirs.picturesAppDir;
                    //原图存储到文件夹
                    PayUtils.saveBitmapToStorage(
                            activity, activity.bitmap,
                            path + System.currentTimeMillis() + "." + Bitmap.CompressFormat.PNG,
                            Bitmap.CompressFormat.PNG, 100, true);
                    quality = 100;
                    // Same quality rule as in the coloured branch.
                    if (activity.hasSpecialServe) {
                        if (activity.payState == 1) {
                            quality = 90;
                        } else {
                            quality = 80;
                        }
                    }
                    PayUtils.saveBitmapToStorage(activity, tmpBitmap1,
                            path + System.currentTimeMillis() + "." + Bitmap.CompressFormat.PNG,
                            Bitmap.CompressFormat.PNG, quality, true);

                    /*
                     *合成照
                     */
                    activity.saveCompositeImage(imageInfoBean, activity.bitmap, outputFormat, false);
                    // Same guard as in the coloured branch: only a distinct scaled copy is
                    // recycled.
                    if (tmpBitmap1 != activity.bitmap) {
                        tmpBitmap1.recycle();//回收内存
                    }
                }
            }

            // The second pass runs only when the presenter holds its own bitmap, and that bitmap,
            // not activity.bitmap, is recoloured for each extra background.
            if (activity.electronicsOrderDetailPersenter.bitmap != null) {
                List<String> bgColorsB = new ArrayList<>();
                // Colours come from every ServeBean whose iid is in activity.serveIds; each colors
                // string is split on "|", so "FFFFFF|438EDB" adds two entries, and a colour listed
                // by two serves is added twice.
                List<ServeBean> serveBeans = DatabaseHolder.getSession().getServeBeanDao().queryBuilder().list();
                for (int i = 0; i < serveBeans.size(); i++) {
                    ServeBean serveBean = serveBeans.get(i);
                    if (activity.serveIds.contains(serveBean.getIid())) {
                        String tportion = serveBean.getColors();
                        Intrinsics.checkNotNullExpressionValue(tportion, "serveBean.colors");
                        bgColorsB.addAll(StringsKt.split(tportion, new String[]{"|"}, false, 0));
                    }
                }
                ViewUtils.d("bgColorsB", bgColorsB);
                // A colour equal to the order's own colour falls into the empty branch and
                // produces no files here.
                for (String colors1 : bgColorsB) {
                    //判断改规格照片的属性是否和选择的属性一样
                    if (Intrinsics.areEqual(colors1, activity.orderDetail.getColor())) {

                    } else {
                        ViewUtils.d("bgColorsYY", colors1);
                        // Any value other than "none"/"NONE" is treated as hex; a malformed one
                        // makes Color.parseColor throw, which the catch below prints, so only that
                        // colour is skipped and the loop moves on.
                        if (!Intrinsics.areEqual(colors1, "none") && !Intrinsics.areEqual(colors1, "NONE")) {//不等于none或者NONE
                            try {
                                int width;
                                int height;
                                Bitmap bitmap;
                                Bitmap tmpBitmap;
                                int quality;
                                List<String> strings;
                                String tportion;

                                // A value containing ";" is a two-stop gradient: "FF0000;0000FF"
                                // gives start #FF0000 and end #0000FF, and any parts after the
                                // second are ignored.
                                if (StringsKt.indexOf(colors1, ";", 0, false) != -1) {
                                    tportion = "颜色背景2：" + colors1;
                                    strings = StringsKt.split(colors1, new String[]{";"}, false, 0);
                                    int startColor = Color.parseColor("#" + strings.get(0));
                                    int endColor = Color.parseColor("#" + strings.get(1));
                                    bitmap = PayUtils.applyColorGradient(startColor, endColor, activity.electronicsOrderDetailPersenter.bitmap);
                                    width = bitmap.getWidth();
                                    height = bitmap.getHeight();
                                    float sx = (float) imageInfoBean.getWidep() / (float) width;
                                    float sy = (float) imageInfoBean.getHeightp() / (float) height;
                                    Matrix matrix11 = new Matrix();
                                    matrix11.postScale(sx, sy);
                                    tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix11, false);
                                    String path = StorageDirs.picturesAppDir;
                                    //原图存储到文件夹
                                    PayUtils.saveBitmapToStorage(activity, bitmap, path + System.currentTimeMillis(), outputFormat, 100, false);

                                    //存照
                                    quality = 100;
                                    if (activity.hasSpecialServe) {
                                        if (activity.payState == 1) {
                                            quality = 90;
                                        } else {
                                            quality = 80;
                                        }
                                    }
                                    PayUtils.saveBitmapToStorage(activity, tmpBitmap, path + System.currentTimeMillis(), outputFormat, quality, true);
                                } else {
                                    String tportion1 = "颜色背景1：" + colors1;
                                    // A single colour is passed as both the start and the end
                                    // colour of applyColorGradient.
                                    int startColor = Color.parseColor("#" + colors1);
                                    int endColor = Color.parseColor("#" + colors1);
                                    bitmap = PayUtils.applyColorGradient(startColor, endColor, activity.electronicsOrderDetailPersenter.bitmap);
                                    width = bitmap.getWidth();
                                    height = bitmap.getHeight();
                                    float sx = (float) imageInfoBean.getWidep() / (float) width;
                                    float sy = (float) imageInfoBean.getHeightp() / (float) height;
                                    Matrix matrix11 = new Matrix();
                                    matrix11.postScale(sx, sy);
                                    tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix11, false);
                                    String path2 = StorageDirs.picturesAppDir;
                                    //原图存储到文件夹
                                    PayUtils.saveBitmapToStorage(activity, bitmap, path2 + System.currentTimeMillis(), outputFormat, 100, false);
                                    //存照
                                    quality = 100;
                                    if (activity.hasSpecialServe) {
                                        if (activity.payState == 1) {
                                            quality = 90;
                                        } else {
                                            quality = 80;
                                        }
                                    }
                                    PayUtils.saveBitmapToStorage(activity, tmpBitmap, path2 + System.currentTimeMillis(), outputFormat, quality, true);
                                }
                                /*
                                 *合成照
                                 */
                                activity.saveCompositeImage(imageInfoBean, bitmap, outputFormat, false);
                                // Both bitmaps made in this iteration are recycled only after
                                // saveCompositeImage has been called with the full-size recoloured
                                // bitmap.
                                tmpBitmap.recycle();//回收内存
                                bitmap.recycle();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // For "none" the presenter bitmap is scaled without recolouring and
                            // saved as PNG with a ".PNG" suffix, and here the composite is built
                            // from the scaled copy, not the full-size bitmap.
                            int width = activity.electronicsOrderDetailPersenter.bitmap.getWidth();
                            int height = activity.electronicsOrderDetailPersenter.bitmap.getHeight();
                            float sx = (float) imageInfoBean.getWidep() / (float) width;
                            float sy = (float) imageInfoBean.getHeightp() / (float) height;
                            Matrix matrix11 = new Matrix();
                            matrix11.postScale(sx, sy);
                            Bitmap tmpBitmap1 = Bitmap.createBitmap(activity.electronicsOrderDetailPersenter.bitmap, 0, 0, width, height, matrix11, false);
                            String path3 = StorageDirs.picturesAppDir;
                            //存照
                            int quality = 100;
                            if (activity.hasSpecialServe) {
                                if (activity.payState == 1) {
                                    quality = 90;
                                } else {
                                    quality = 80;
                                }
                            }
                            PayUtils.saveBitmapToStorage(activity, tmpBitmap1
                                    , path3 + System.currentTimeMillis() + "." + Bitmap.CompressFormat.PNG
                                    , Bitmap.CompressFormat.PNG
                                    , quality, false);
                            /*
                             *合成照
                             */
                            activity.saveCompositeImage(imageInfoBean, tmpBitmap1, outputFormat, false);
                            // The presenter's bitmap is needed again for the next colour and spec,
                            // so only a distinct scaled copy is recycled.
                            if (tmpBitmap1 != activity.electronicsOrderDetailPersenter.bitmap) {
                                tmpBitmap1.recycle();//回收内存
                            }
                        }
                    }
                }
            }

        }
        // Scheduled only after both loops finish, so the loading indicator shown by
        // PayOrDownloadClickListener stays up for the whole export until SaveCompleteCallback
        // hides it.
        DeviceUtils.subscribeOnIo(new SaveCompleteCallback(activity));
    }
}
