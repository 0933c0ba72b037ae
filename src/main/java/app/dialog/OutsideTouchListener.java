/*
 * Decor-view touch listener that lets touches inside the dialog's content bounds pass and hands
 * the rest to the dialog as an edited copy. The constructor captures the dialog, the margin's left
 * and top, and the scaled window touch slop used below API 28.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import annotations.Marker;

@Marker
public class OutsideTouchListener implements View.OnTouchListener {

    @androidx.annotation.NonNull
    public final Dialog dialog;
    /**
     * Only the margin's left and top are kept; they shift the content view's position, not its
     * size.
     */
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(@androidx.annotation.NonNull Dialog dialog, @androidx.annotation.NonNull Rect margin) {
        this.dialog = dialog;
        left = margin.left;
        top = margin.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@androidx.annotation.NonNull View decorView, @androidx.annotation.NonNull MotionEvent event) {
        View contentView = decorView.findViewById(android.R.id.content);
        // Example: content left 0, margin left 16 and width 300 give an x range of 16 to 316.
        int minX = contentView.getLeft() + left;
        int maxX = minX + contentView.getWidth();
        int minY = contentView.getTop() + top;
        int maxY = minY + contentView.getHeight();
        RectF contentRect = new RectF(minX, minY, maxX, maxY);
        if (contentRect.contains(event.getX(), event.getY())) {
            // Inside touches return false, so normal view dispatch handles them.
            return false;
        }
        // The copy is edited so the incoming event stays unchanged.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // On these versions any action set above is replaced, so every outside touch reaches the
        // dialog as a down event.
        if (Build.VERSION.SDK_INT < 28) {
            // Older platforms: report a down event placed beyond the window's touch slop
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);
            cancelEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        decorView.performClick();
        // The dialog's handling result becomes this listener's consumed flag.
        return dialog.onTouchEvent(cancelEvent);
    }
}
