/*
 * Builds a compound empty-state view with an empty icon, a description line and a retry icon. The
 * init block inflates the layout and reads styled attributes, using resource defaults when an
 * attribute is missing. If the stored clickable phrase occurs in the description, it is wrapped in
 * a ClickSpan that sends taps to OnWidgetClickListener.onTextClick. Taps on the retry icon reach
 * onRetryClick through this view's onClick. setEmptyDes and setEmptyDesClickableText both rebuild
 * the text from the two stored strings, so either can be called first.
 */
package com.ralrobex.expert.lib.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrobex.expert.lib.AttrIds
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import databinding.EmptyAndRetryViewBinding

class EmptyAndRetryView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private val binding: EmptyAndRetryViewBinding

    /**
     * Read once in init (default black) and used for both the description colour and the span
     * colour.
     */
    private val textColor: Int
    private var emptyDesClickableText: String? = null
    private var emptyDes: String? = null
    /**
     * Created the first time the clickable phrase is found, then reused for every later rebuild.
     */
    private var clickSpan: ClickSpan? = null

    private var widgetClickListener: OnWidgetClickListener? = null
    fun setWidgetClickListener(listener: OnWidgetClickListener?) {
        widgetClickListener = listener
        // Also updates an existing span, so text taps follow the new listener without rebuilding
        // the text.
        clickSpan?.listener = listener
    }

    fun getWidgetClickListener(): OnWidgetClickListener? = widgetClickListener

    var emptyDrawable: Drawable? = null
        set(value) {
            field = value
            binding.emptyIcon.setImageDrawable(field)
        }
    /** empty and retry des */
    fun setEmptyDes(desStrId: String?) {
        // Reapplies the stored clickable phrase so the span is recomputed against the new
        // description.
        emptyDes = desStrId
        setEmptyDesClickableText(emptyDesClickableText)
    }

    fun setEmptyDesClickableText(clickableText: String?) {
        emptyDesClickableText = clickableText
        // The span is tried only when both strings are non-null; otherwise the plain description
        // is shown, and a null description clears the text.
        if (null != clickableText && null != emptyDes) {
            // Only the first occurrence becomes clickable. For example, "No data, tap to retry"
            // with "retry" gives index 16 and end 21.
            val index = emptyDes!!.indexOf(clickableText)
            // If the phrase is absent, the text is shown without any span.
            if (-1 == index) {
                binding.descText.text = emptyDes
            } else {
                val spannableString = SpannableString(emptyDes)
                val end = index + clickableText.length
                clickSpan =
                    clickSpan ?: ClickSpan(
                        textColor
                    )
                clickSpan?.listener = widgetClickListener
                spannableString.setSpan(clickSpan, index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding.descText.text = spannableString
            }
        } else {
            binding.descText.text = emptyDes
        }
    }

    fun setEmptyDes(@StringRes textStrId: Int) {
        // Id 0 clears the description but keeps the stored clickable phrase.
        if (textStrId == 0) {
            emptyDes = null
            binding.descText.text = null
            return
        }
        setEmptyDes(context.getString(textStrId))
    }

    /** empty and retry icon */
    var retryDrawable: Drawable? = null
        set(value) {
            field = value
            binding.retryIcon.setImageDrawable(retryDrawable)
        }

    fun setEmptyDrawable(@DrawableRes drawId: Int) {
        // Id 0 clears the shown icon but leaves the emptyDrawable property as it was.
        if (drawId == 0) {
            binding.emptyIcon.setImageDrawable(null)
            return
        }
        emptyDrawable = AppCompatResources.getDrawable(context, drawId)
        binding.emptyIcon.setImageDrawable(emptyDrawable)
    }

    fun setRetryDrawable(@DrawableRes drawId: Int) {
        // Id 0 clears the shown icon but leaves retryDrawable as it was.
        if (drawId == 0) {
            binding.retryIcon.setImageDrawable(null)
            return
        }
        retryDrawable = AppCompatResources.getDrawable(context, drawId)
        binding.retryIcon.setImageDrawable(retryDrawable)
    }

    fun setEmptyDesClickableText(@StringRes stringId: Int) {
        // Id 0 becomes null, which shows the description without a span.
        setEmptyDesClickableText(if (stringId == 0) null else context.getString(stringId))
    }

    /** implements the onclick listener */
    override fun onClick(view: View) {
        // Only the retry icon registers this view as its click listener, so this handles retry
        // taps only.
        widgetClickListener?.onRetryClick(view)
    }

    /**
     * Draws its range in the given colour with an underline, and looks up its listener at click
     * time.
     */
    class ClickSpan : ClickableSpan {
        private val underline: Boolean = true
        private val color: Int

        constructor(color: Int) {
            this.color = color
        }

        var listener: OnWidgetClickListener? = null

        //点击事件
        override fun onClick(widget: View) {
            listener?.onTextClick(widget)
        }

        //用于更改TextView中的显示样式，如字体颜色，背景颜色等
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }

    interface OnWidgetClickListener {
        fun onRetryClick(view: View)
        fun onTextClick(view: View)
    }


    init {
        /* inflate layout. */
        binding = EmptyAndRetryViewBinding.inflate(LayoutInflater.from(context), this, true)

        /* parse attrs. */
        val a: TypedArray = context.obtainStyledAttributes(attrs, AttrIds.StyleableAttrs.attrIds)
        // Indices refer to positions in AttrIds.StyleableAttrs.attrIds. Each value falls back to a
        // resource when the attribute is missing.
        emptyDrawable = a.getDrawable(5)
            ?: AppCompatResources.getDrawable(context, R.mipmap.n)
        emptyDes = a.getString(1)
            ?: context.getString(
                R.string.e7
            )
        textColor =
            a.getColor(3, Color.BLACK)
        // The fallback is DensityUtils.dpToPx(14f), and the result is applied in pixel units
        // below.
        val textSize: Float = a.getDimensionPixelSize(
            4,
            DensityUtils.dpToPx(14f)
        ).toFloat()
        emptyDesClickableText = a.getString(2)
            ?: context.getString(
                R.string.e8
            )
        val isClickAble =
            a.getBoolean(0, true)
        retryDrawable = a.getDrawable(6)
            ?: AppCompatResources.getDrawable(context, R.drawable.k9)
        // All attribute reads come before the array is recycled.
        a.recycle()
        emptyDrawable = emptyDrawable
        // Applies the description together with the clickable phrase read above, and builds the
        // span if the phrase occurs.
        setEmptyDes(emptyDes)
        retryDrawable = retryDrawable
        binding.descText.setTextColor(textColor)
        binding.descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Without a LinkMovementMethod, the TextView does not pass taps to ClickSpan.
        binding.descText.movementMethod = LinkMovementMethod()
        binding.retryIcon.setOnClickListener(this)
    }
}
