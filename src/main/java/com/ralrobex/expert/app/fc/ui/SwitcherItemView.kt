package com.ralrobex.expert.app.fc.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrobex.expert.app.ResourceIds
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import app.notification.ForegroundNotifier
import app.stats2.Stats
import app.text.StringDecryptor

class SwitcherItemView : LinearLayout {
    private lateinit var rootView: View
    var titleView: TextView? = null
    var iconView: ImageView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        rootView = LayoutInflater.from(context).inflate(R.layout.da, this, true)

        titleView = rootView.findViewById(R.id.ze)

        iconView = rootView.findViewById(R.id.m3)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                ResourceIds.StyleableIds.groupTwoAttrIds
            )

            setSwitcherTitle(
                StringDecryptor.decrypt(ta.getString(0)!!).replace(StringDecoder.decode("", ""), "\n")
                    .replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")))

            setSwitcherIcon(ta.getDrawable(1))

            ta.recycle()
        }
    }

    fun updateSelection(selection: Boolean, report: Boolean) {
        rootView.isSelected = selection
        iconView!!.isSelected = selection
        if (report) {
            ForegroundNotifier.restartForeground()
            Stats.getInstance().reportWithExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                ),
                if (selection) StringDecoder.decode(
                    "",
                    ""
                ) else StringDecoder.decode("", "")
            )
        }
    }

    fun setSwitcherClickListener(l: OnClickListener?) {
        iconView!!.setOnClickListener(l)
    }

    fun setSwitcherIcon(drawable: Drawable?) {
        iconView!!.setImageDrawable(drawable)
    }

    fun setSwitcherRootClickListener(l: OnClickListener?) {
        rootView.setOnClickListener(l)
    }

    fun setSwitcherSelectedStatus(l: Boolean) {
        rootView.isSelected  =  l
        iconView!!.isSelected  =  l
    }

    fun setSwitcherTitle(str: String?) {
        titleView!!.text = str
    }
}
