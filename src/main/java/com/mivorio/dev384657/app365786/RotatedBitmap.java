/*
 * Holds a bitmap with its size and a rotation in degrees, and derives the width and height of the
 * bounds the bitmap would cover after that rotation.
 */
package com.mivorio.dev384657.app365786;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation = 0;
    int width;

    public RotatedBitmap() {
        setBitmap(null);
    }

    // Only the size of the rotated bounds is used, so the final translation does not matter.
    final void updateRotatedSize() {
        Matrix matrix = new Matrix();
        int halfWidth = this.width / 2;
        int halfHeight = this.height / 2;
        // Rotates about the bitmap's center. For example, 100x50 at rotation 90 maps to bounds 50
        // wide and 100 high, and 0 keeps 100x50.
        matrix.preTranslate(-halfWidth, -halfHeight);
        matrix.postRotate(this.rotation);
        matrix.postTranslate(halfWidth, halfWidth);
        RectF rect = new RectF(0.0f, 0.0f, this.width, this.height);
        matrix.mapRect(rect);
        this.rotatedWidth = (int) rect.width();
        this.rotatedHeight = (int) rect.height();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap keeps the previous sizes, so after the constructor they stay zero. Rotated
        // sizes are recomputed only here, so after changing rotation, updateRotatedSize must be
        // called.
        if (this.bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            updateRotatedSize();
        }
    }
}
