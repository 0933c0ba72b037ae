package app.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.BitmapUtils
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.BaseInfoCardBinding
import app.notification.NotificationInfo
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import java.text.SimpleDateFormat

class HistoryAdapter(context: Context?, list: List<*>?) :
    DataBindingAdapter<Any?>(context!!, list) {
    override fun bindItem(
        binding: ViewDataBinding,
        model: Any?,
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        val layoutBinding = binding as BaseInfoCardBinding
        val info = model as NotificationInfo?
        val pkgName = info!!.packageName
        if (!TextUtils.isEmpty(pkgName)) {
            var icon: Drawable? = null
            val bitmap = BitmapUtils.getBitmap(pkgName)
            if (bitmap != null && !bitmap.isRecycled()) {
                icon = BitmapDrawable(AppContext.context.getResources(), bitmap)
            }
            if (icon == null) {
                icon = ResourcesCompat.getDrawable(
                    AppContext.context.getResources(),
                    R.mipmap.a2, null
                )
            }
            layoutBinding.iconView.setImageDrawable(icon)
        }

        layoutBinding.titleView.text = info.title
        val timestamp = info.postTime
        if (timestamp > 0) {
            var time: String? = null
            val useDate = AppContext.context
            if (System.currentTimeMillis() - timestamp > 24 * 60 * 60 * 1000) {
                time = useDate.getString(R.string.mv, 1)
            } else {
                val dateFormat =
                    SimpleDateFormat(StringDecoder.decode("", ""))
                time = dateFormat.format(timestamp)
            }

            if (!TextUtils.isEmpty(time)) {
                layoutBinding.valueView.text = time
            }
        }
        layoutBinding.subtitleView.text = info.subtitle
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.cl
    }
}
