package com.dratevex.photoadvert.weight.idood.util;

import android.content.Context;

import com.dratevex.photoadvert.weight.idood.view.DrawView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the smear canvases of the editors and lists the paint types they offer.
 */
public class PaintFactory {
    private static PaintFactory instance;
    private final List<PaintInfo> paintInfoList = new ArrayList<>();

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

    /** A canvas of width x height for paint type type, with the given brush size and colour. */
    public DrawView createPaint(Context context, int type, int width, int height, int paintSize, int colorIndex, int color) {
        return new DrawView(context, type, width, height, paintSize, colorIndex, color);
    }
}
