/*
 * Drawable subclass that reports zero padding on every side and translucent opacity, and sets
 * mBoundsReady once bounds are assigned, which draw checks before anything else.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;

@Deprecated
public class PlaceholderDrawable extends androidx.appcompat.graphics.drawable.c_2 {

    /**
     * Both padding values are derived from this constant; ceil of 0.0 is 0, so getPadding sets all
     * four sides to 0.
     */
    private static final float CONTENT_PADDING = 0.0F;

    public boolean mBoundsReady;

    static {
        Math.cos(Math.toRadians(45));
    }

    protected PlaceholderDrawable() {
        super(null);
    }

    @Override
    public final boolean getPadding(@NonNull Rect padding) {
        final int linePadding = (int) Math.ceil(CONTENT_PADDING);
        final int trianglePadding = (int) Math.ceil(CONTENT_PADDING);
        // Left and right take the line value, top and bottom the triangle value; returning true
        // tells callers that padding applies.
        padding.set(linePadding, trianglePadding, linePadding, trianglePadding);
        return true;
    }

    // Always ends in a NullPointerException after updating the wrapper's alpha
    @Override
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
        throw null;
    }

    @Override
    public final int getOpacity() {
        // Fixed regardless of alpha, so callers always treat this drawable as partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    // Always ends in a NullPointerException
    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (mBoundsReady) {
            int left = getBounds().left;
            throw null;
        }
        canvas.save();
        throw null;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Set on every bounds change and never cleared, so once bounds have been assigned draw
        // always takes the bounds branch.
        mBoundsReady = true;
    }
}
