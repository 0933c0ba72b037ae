package com.ralrobex.expert.app.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.ResourceIds
import kotlin.math.max

class StarRatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var itemWidth = 0f
    var itemHeight = 0f
    var offsetX = 0f
    var drawableWidth = 0
    var paint: Paint? = null
    var starSpacing = 5f
    var isTouchEnabled = true
    var emptyDrawable: Drawable? = null
    var filledDrawable: Drawable? = null
    var ratingProgress = -1f
    var listener: RatingListener? = null
    var starCount = 5
    val rating: Int
        get() = (ratingProgress + 1).toInt()

    val wholeWidth: Int
        get() = (drawableWidth * starCount + starSpacing * (starCount - 1)).toInt()

    interface RatingListener {
        fun onRatingChanged(ratingCountIndex: Int)
        fun onRatingStart()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (filledDrawable == null || emptyDrawable == null) {
            return
        }
        for (i in 0 until starCount) {
            val isFilled = i < ratingProgress
            val drawable =
                if (isFilled) filledDrawable else emptyDrawable
            var drawableWidth = drawable!!.intrinsicWidth
            var drawableHeight = drawable.intrinsicHeight
            val itemWidth = itemWidth
            val itemHeight = itemHeight
            // Fit the drawable into the item cell
            if (drawableWidth > itemWidth && drawableHeight > itemHeight) {
                val widthRatio = itemWidth / drawableWidth
                val heightRatio = itemHeight / drawableHeight
                val ratio = widthRatio.coerceAtMost(heightRatio)
                drawableHeight = (drawableHeight * ratio).toInt()
                drawableWidth = (drawableWidth * ratio).toInt()
            } else if (drawableWidth > itemWidth && drawableHeight < itemHeight) {
                drawableHeight = (itemHeight * drawableHeight / drawableHeight).toInt()
                drawableWidth = itemWidth.toInt()
            } else if (drawableWidth < itemWidth && drawableHeight > itemHeight) {
                drawableWidth = (itemWidth * drawableWidth / drawableWidth).toInt()
                drawableHeight = itemHeight.toInt()
            }
            this.drawableWidth = drawableWidth
            val offsetX = measuredWidth - paddingEnd - wholeWidth
            this.offsetX = max(paddingStart / 2 + offsetX, 0).toFloat()
            val left = ((drawableWidth + starSpacing) * i + this.offsetX).toInt()
            val right = left + drawableWidth
            val top = (paddingTop + (this.itemHeight - drawableHeight) / 2).toInt()
            val bottom = top + drawableHeight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
            canvas.drawRect(left.toFloat(),top.toFloat(),right.toFloat(),bottom.toFloat(),paint!!)
            canvas.drawRect(0f,0f,measuredWidth.toFloat(),measuredHeight.toFloat(),paint!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchEnabled) {
            return super.onTouchEvent(event)
        }
        var rating = (event.x - offsetX) / (drawableWidth + starSpacing)

        if (rating <= 0) {
            rating = -1f
        } else {
            val needUpdateUI = !(this.ratingProgress > 0 && this.ratingProgress == rating)
            this.ratingProgress = rating
            if (needUpdateUI) {
                val currentRating = (rating + 1).toInt()
                if (currentRating >= 1 && this.listener != null) {
                    listener?.onRatingChanged(currentRating)
                }
                invalidate()
            }
        }
        if (event.action == MotionEvent.ACTION_DOWN && rating > 0) {
            listener?.onRatingStart()
        }

        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        itemWidth =
            ((w - starSpacing * (starCount - 1) - paddingStart - paddingEnd) / starCount).toFloat()
        itemHeight = (h - paddingTop - paddingBottom).toFloat()
    }

    init {
        // Post a tagged message to the main looper
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
        }
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.groupThreeAttrIds)
            val layoutDrawable = typedArray.getDrawable(0)
            starSpacing = if (layoutDrawable != null) layoutDrawable.intrinsicWidth.toFloat() else typedArray.getDimension(1, 5f)
            isTouchEnabled = typedArray.getBoolean(2, true)
            emptyDrawable = typedArray.getDrawable(3)
            filledDrawable = typedArray.getDrawable(6)
            ratingProgress = typedArray.getFloat(4, -1f)
            starCount = typedArray.getInt(5, 5)
            typedArray.recycle()
        }
    }

    companion object EmptyHolder
}
