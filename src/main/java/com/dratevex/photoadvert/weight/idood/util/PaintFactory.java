package com.dratevex.photoadvert.weight.idood.util;

import android.content.Context;

import com.dratevex.photoadvert.weight.idood.view.DrawView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the smear canvases of the editors and lists the paint types they offer.
 */
public class PaintFactory {
    private static PaintFactory instance;
    private final List<PaintInfo> paintInfoList = new ArrayList<>();
    /** The canvas made last, whose strokes the next one of the same host starts from. */
    private WeakReference<DrawView> last = new WeakReference<>(null);

    /** One paint type of the smear pop-up. */
    public static class PaintInfo {
        public final int type;
        public final String name;

        public PaintInfo(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    private PaintFactory() {
        paintInfoList.add(new PaintInfo(0, "涂抹"));
        paintInfoList.add(new PaintInfo(DrawView.TYPE_RESTORE, "还原"));
    }

    public static PaintFactory getInstance() {
        if (instance == null) {
            instance = new PaintFactory();
        }
        return instance;
    }

    public List<PaintInfo> getPaintInfoList() {
        return paintInfoList;
    }

    /**
     * A canvas of width x height for paint type type, with the given brush size and colour. It
     * starts from the strokes of the last canvas made for the same host, so that a restore canvas
     * wipes out what was smeared; a canvas of another host starts empty.
     */
    public DrawView createPaint(Context context, int type, int width, int height, int paintSize, int colorIndex, int color) {
        DrawView view = new DrawView(context, type, width, height, paintSize, colorIndex, color);
        DrawView previous = last.get();
        if (previous != null && previous.getContext() == context) {
            view.takeStrokes(previous);
        }
        last = new WeakReference<>(view);
        return view;
    }
}
