package com.library.matting;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;

/**
 * On-device background removal for ID photos taken against a plain backdrop. The background is the
 * region joined to the photo's border whose colour stays near the border's colour; Process copies
 * the photo into the output bitmap and makes that region transparent, so the output is the cut-out
 * person (the mask is its alpha) and any colour or gradient laid behind it becomes the background.
 */
public class Photo {
    /** Largest colour distance (sum over R, G, B) still counted as background. */
    private static final int TOLERANCE = 90;
    /** Extra distance allowed when the caller asks for a stronger cut. */
    private static final int STRENGTHEN = 45;

    /**
     * Loads what the matting needs from the app's assets. The colour method needs no model file,
     * so there is nothing to load.
     */
    public void Init(AssetManager assets) {
    }

    /**
     * Writes the cut-out of source into out (same size): background pixels become fully
     * transparent, the others are copied unchanged.
     *
     * @param mode       0 compares each pixel with the border's mean colour; any other value
     *                   compares it with the neighbour it was reached from, which follows a backdrop
     *                   that shades across the photo
     * @param strengthen widens the tolerance, for backdrops close to the person's colours
     */
    public void Process(Bitmap source, Bitmap out, int mode, boolean strengthen) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int tolerance = strengthen ? TOLERANCE + STRENGTHEN : TOLERANCE;
        int border = borderColor(pixels, width, height);

        boolean[] background = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < width; x++) {
            seed(pixels, background, queue, x, border, tolerance);
            seed(pixels, background, queue, (height - 1) * width + x, border, tolerance);
        }
        for (int y = 0; y < height; y++) {
            seed(pixels, background, queue, y * width, border, tolerance);
            seed(pixels, background, queue, y * width + width - 1, border, tolerance);
        }
        while (!queue.isEmpty()) {
            int index = queue.poll();
            int x = index % width;
            int y = index / width;
            int reference = mode == 0 ? border : pixels[index];
            if (x > 0) seed(pixels, background, queue, index - 1, reference, tolerance);
            if (x < width - 1) seed(pixels, background, queue, index + 1, reference, tolerance);
            if (y > 0) seed(pixels, background, queue, index - width, reference, tolerance);
            if (y < height - 1) seed(pixels, background, queue, index + width, reference, tolerance);
        }
        for (int i = 0; i < pixels.length; i++) {
            if (background[i]) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static void seed(int[] pixels, boolean[] background, ArrayDeque<Integer> queue,
                             int index, int reference, int tolerance) {
        if (!background[index] && distance(pixels[index], reference) <= tolerance) {
            background[index] = true;
            queue.add(index);
        }
    }

    /** Mean colour of the outermost rows and columns. */
    private static int borderColor(int[] pixels, int width, int height) {
        long r = 0, g = 0, b = 0;
        int count = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width;
            int y = i / width;
            if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                count++;
            }
        }
        return Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
