/*
 * Draws a RealtimeBlurView's blurred snapshot clipped to a rounded rectangle, then draws the
 * overlay colour over the same shape. The bitmap is scaled through a shader matrix to fill the
 * whole view, whatever its own pixel size. A null bitmap draws nothing.
 */
package com.norsaza.mydays.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;

public class RoundCornerBlurView extends RealtimeBlurView {
    /**
     * Static, so changing it alters the corners of every instance.
     */
    public static float cornerRadius = 25f;
    public Paint paint;
    public RectF rect;

    public RoundCornerBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        rect = new RectF();
    }

    @Override
    public void drawBlurredBitmap(Canvas canvas, Bitmap bitmap, int overlayColor) {
        if (bitmap != null) {
            // Left and top stay at 0 from the constructor, so the rectangle covers the whole view.
            rect.right = getWidth();
            rect.bottom = getHeight();

            paint.reset();
            paint.setAntiAlias(true);
            BitmapShader shader = new BitmapShader(
                    bitmap,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
            );
            Matrix shaderMatrix = new Matrix();
            // Stretches the bitmap to the view: a 100x50 bitmap in a 400x200 view scales by 4 on
            // both axes.
            shaderMatrix.postScale(
                    rect.width() / bitmap.getWidth(),
                    rect.height() / bitmap.getHeight()
            );
            shader.setLocalMatrix(shaderMatrix);
            paint.setShader(shader);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

            // The reset removes the shader, so the overlay is a flat colour drawn inside the same
            // rounded shape.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(overlayColor);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }
}
