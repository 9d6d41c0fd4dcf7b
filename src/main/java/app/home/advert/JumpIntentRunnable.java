/*
 * Completes pending navigation once loading ends: it hides the loading indicator, then handles a
 * pending detail-page jump and a pending type-page jump, each marked by an index other than -1 on
 * the manager. If the first image info has dpi 0, a failure toast with the manager's groupContent
 * is shown instead. Each index is reset to -1 once handled, whether or not a page opened, so a
 * later run does not repeat the jump.
 */
package app.home.advert;

import android.content.Intent;

import com.dratevex.photoadvert.activity.home.HomePhotoContentActivity;
import com.dratevex.photoadvert.activity.home.PhotoTypeActivity;
import com.dratevex.photoadvert.base.BaseActivity;

import kotlin.Pair;
import app.util.DeviceUtils;

/**
 * 跳转Intent Runnable - 根据待跳转目标启动相应Activity
 */
public final class JumpIntentRunnable implements Runnable {
    public final HomeAdvertManager outer;

    public JumpIntentRunnable(HomeAdvertManager outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.homeActivity.hideLoading();
        if (outer.pendingTabIndex != -1) {
            // imageInfos must be non-empty; the dpi check always reads entry 0, whichever index is
            // pending.
            if (outer.imageInfos.get(0).getDpi() == 0) {
                BaseActivity activity = outer.homeActivity;
                String msg = "获取资源失败，请重试！\n或联系客服QQ：" + outer.groupContent;
                activity.hideLoading();
                DeviceUtils.showToast(activity, msg);
            } else {
                Intent intent = new Intent(outer.homeActivity, HomePhotoContentActivity.class);
                // For example, pendingTabIndex 2 puts imageInfos.get(2)'s iid into the "iid"
                // extra, which is cast to Long.
                Pair[] pairs = new Pair[]{
                        new Pair("iid", outer.imageInfos.get(outer.pendingTabIndex).getIid())
                };
                for (Pair pair : pairs) {
                    intent.putExtra((String) pair.getFirst(), (Long) pair.getSecond());
                }
                outer.homeActivity.startActivity(intent);
            }
            outer.pendingTabIndex = -1;
        }
        // Both branches can run in one call; if both indices are set, the detail page is started
        // before the type page.
        if (outer.pendingTypeIndex != -1) {
            if (outer.imageInfos.get(0).getDpi() == 0) {
                BaseActivity activity = outer.homeActivity;
                String msg = "获取资源失败，请重试！\n或联系客服QQ：" + outer.groupContent;
                activity.hideLoading();
                DeviceUtils.showToast(activity, msg);
            } else {
                // The pending index itself, not an image id, goes into the "index" extra for
                // PhotoTypeActivity.
                Intent intent = new Intent(outer.homeActivity, PhotoTypeActivity.class);
                Pair[] pairs = new Pair[]{
                        new Pair("index", outer.pendingTypeIndex)
                };
                for (Pair pair : pairs) {
                    intent.putExtra((String) pair.getFirst(), (Integer) pair.getSecond());
                }
                outer.homeActivity.startActivity(intent);
            }
            outer.pendingTypeIndex = -1;
        }
    }
}
