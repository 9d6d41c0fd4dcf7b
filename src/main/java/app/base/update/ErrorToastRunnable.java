/*
 * Shows a short toast on the application context. The text is a fixed prefix line followed by the
 * held throwable's message. As a Runnable it can be posted to whichever thread should show the
 * toast.
 */
package app.base.update;

import android.widget.Toast;

import com.dratevex.photoadvert.MApplication;

import common.helper.StringUtils;

public final class ErrorToastRunnable implements Runnable {
    public final Throwable finalE1;
    @Override
    public final void run() {
        Throwable finalE1 = this.finalE1;
        Toast.makeText(MApplication.instance,
                StringUtils.newBuilder("\u4e0b\u8f7d\u66f4\u65b0\u51fa\u9519\n").append(finalE1.getMessage()).toString(),
                Toast.LENGTH_SHORT).show();
    }

    public ErrorToastRunnable(Throwable finalE1) {
        this.finalE1 = finalE1;
    }
}
