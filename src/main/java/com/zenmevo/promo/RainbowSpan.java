/*
 * A text span that paints its characters with a sliding rainbow gradient; its offset comes from a
 * progress value that an animator sets.
 */
package com.zenmevo.promo;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.bdapplab.maxtime.R;

class RainbowSpan extends CharacterStyle implements UpdateAppearance {
    private final int[] colors;
    private Shader shader = null;
    private Matrix matrix = new Matrix();

    private float progress = 0.0f;

    public RainbowSpan(Context context) {
        super();
        colors = context.getResources().getIntArray(R.array.rainbow);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * The gradient runs vertically, one text size per color, and the rotation turns it horizontal.
     * Translating it by progress times its length, with mirrored tiling, makes it slide: 12px text
     * with 7 colors moves 84px per unit of progress.
     */
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setStyle(Paint.Style.FILL);
        float width = paint.getTextSize() * colors.length;
        // The shader is built once, so its length follows the text size of the first draw.
        if (shader == null) {
            shader = new LinearGradient(0, 0, 0, width, colors, null, Shader.TileMode.MIRROR);
        }
        matrix.reset();
        matrix.setRotate(90);
        matrix.postTranslate(progress * width, 0);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }
}
