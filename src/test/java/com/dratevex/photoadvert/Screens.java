/*
 * Walks a view tree depth-first to gather the text of every visible TextView, prints it under a
 * name and, when the view has been laid out, draws it into a bitmap saved as a PNG. The activity
 * and dialog overloads use their window's decor view, and the activity one takes its simple class
 * name as the name.
 */
package com.dratevex.photoadvert;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the shown texts of a screen, and a screenshot of it under target/screens/. */
public final class Screens {
    private Screens() {
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped with all its children, so hidden text never
        // appears; EditText is a TextView, so typed input does.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's name and texts and saves target/screens/NAME.png. */
    public static void show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + texts(root));
        // A view not yet laid out has no size, and a zero-width bitmap cannot be made, so it is
        // only printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A second show under the same name overwrites the earlier PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void show(Activity activity) throws Exception {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    public static void show(String name, Dialog dialog) throws Exception {
        show(name, dialog.getWindow().getDecorView());
    }
}
