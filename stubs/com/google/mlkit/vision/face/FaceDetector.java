// Stand-in for ML Kit's FaceDetector (on-device ML Kit is not served here): each large connected region of
// skin-tone pixels is one face. The image is scanned on a grid of at most 200 cells a side; a cell is skin when its
// pixel has R>95, G>40, B>20, R>G, R>B and R-min(G,B)>15; regions are 4-connected; a region is a face when it covers
// at least 1% of the grid and its box is at least 2 cells each way. Boxes are in the upright image's pixels.
// The task is complete when process returns; its listeners run on the main thread, as with ML Kit.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no close method, unlike ML Kit's detector, which is Closeable so that its resources can be
 * freed.
 */
public class FaceDetector {
    private static final int GRID = 200;

    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        TaskCompletionSource<List<Face>> result = new TaskCompletionSource<>();
        try {
            result.setResult(detect(image.getBitmapInternal(), image.getRotationDegrees()));
        } catch (RuntimeException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    private static List<Face> detect(Bitmap bitmap, int rotation) {
        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, (Math.max(w, h) + GRID - 1) / GRID);
        int sw = (w + step - 1) / step, sh = (h + step - 1) / step;
        boolean[] src = new boolean[sw * sh];
        int[] row = new int[w];
        for (int gy = 0; gy < sh; gy++) {
            bitmap.getPixels(row, 0, w, 0, gy * step, w, 1);
            for (int gx = 0; gx < sw; gx++) {
                int p = row[gx * step], r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
                src[gy * sw + gx] = r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
            }
        }
        // turn the grid upright: upright cell (x, y) comes from the source cell below
        boolean turned = rotation == 90 || rotation == 270;
        int uw = turned ? sh : sw, uh = turned ? sw : sh, imgW = turned ? h : w, imgH = turned ? w : h;
        boolean[] skin = new boolean[uw * uh];
        for (int y = 0; y < uh; y++) {
            for (int x = 0; x < uw; x++) {
                int sx = rotation == 0 ? x : rotation == 90 ? y : rotation == 180 ? sw - 1 - x : sw - 1 - y;
                int sy = rotation == 0 ? y : rotation == 90 ? sh - 1 - x : rotation == 180 ? sh - 1 - y : x;
                skin[y * uw + x] = src[sy * sw + sx];
            }
        }
        List<Face> faces = new ArrayList<>();
        int[] stack = new int[uw * uh];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) continue;
            int top = 0, area = 0, minX = uw, minY = uh, maxX = -1, maxY = -1;
            stack[top++] = start;
            skin[start] = false;
            while (top > 0) {
                int c = stack[--top], x = c % uw, y = c / uw;
                area++;
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                if (x > 0 && skin[c - 1]) { skin[c - 1] = false; stack[top++] = c - 1; }
                if (x < uw - 1 && skin[c + 1]) { skin[c + 1] = false; stack[top++] = c + 1; }
                if (y > 0 && skin[c - uw]) { skin[c - uw] = false; stack[top++] = c - uw; }
                if (y < uh - 1 && skin[c + uw]) { skin[c + uw] = false; stack[top++] = c + uw; }
            }
            if (area * 100 >= uw * uh && maxX > minX && maxY > minY) {
                faces.add(new Face(new Rect(minX * step, minY * step,
                        Math.min(imgW, (maxX + 1) * step), Math.min(imgH, (maxY + 1) * step))));
            }
        }
        return faces;
    }
}
