/*
 * Holds the paints and path used to draw a shadow: a shadow paint colored from the given base
 * color, a transparent clear paint, and a fill paint created with Paint's DITHER_FLAG (4) plus an
 * independent copy of it. The constructor sets the shadow color to black before building the fill
 * paints.
 */
package drawables;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.core.graphics.i_2;

import annotations.Marker;

@Marker
public class ShadowHelper {

    /**
     * Each color array matches its position array in length (3 and 4), which gradient shaders
     * require when both arrays are passed together.
     */
    public static final int[] startColors = new int[3];
    public static final float[] startPositions = new float[]{0.0f, 0.5f, 1f};
    public static final int[] endColors = new int[4];
    public static final float[] endPositions = new float[]{0.0f, 0.0f, 0.5f, 1f};

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    @NonNull
    public final Paint shadowPaint = new Paint();
    @NonNull
    public final Paint fillPaint;
    @NonNull
    public final Paint fillPaintCopy;
    public int alphaValue;
    public int redValue;
    public int greenValue;

    public ShadowHelper() {
        // Safe to call before fillPaint exists because setShadowColor touches only the color
        // fields and shadowPaint, which their declarations initialize first.
        setShadowColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(4);
        fillPaint.setStyle(Paint.Style.FILL);

        // The copy constructor gives fillPaintCopy fillPaint's flags and FILL style as they stand
        // now; later changes to either paint do not reach the other.
        fillPaintCopy = new Paint(fillPaint);
    }

    /**
     * Derives three colors from the argument with i_2.c using 68, 20 and 0 and stores them; only
     * the first is applied to shadowPaint.
     */
    public final void setShadowColor(int color) {
        this.alphaValue = i_2.c(color, 68);
        this.redValue = i_2.c(color, 20);
        this.greenValue = i_2.c(color, 0);
        this.shadowPaint.setColor(alphaValue);
    }
}
