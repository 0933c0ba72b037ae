package app.adapter

import android.content.Context
import app.databinding.AbstractCheckBinding
import app.listener.SelectionListener
import app.ui.BindingContext
import app.ui.DataBindingAdapter
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.ArrayList

class CheckableIconAdapter(
    list: ArrayList<Any>?,
    context: Context?,
    val listener: SelectionListener?
) : DataBindingAdapter<AbstractCheckBinding, Any>(
    context!!,
    list
) {
    override fun bindItem(binding: AbstractCheckBinding, item: Any?, ctx: BindingContext, index: Int) {
        (item as AppInfo?)?.let { info ->
            info.icon?.let { binding.iconImage.setImageDrawable(it) } ?: binding.iconImage
                .setImageResource(R.mipmap.c3)
            binding.labelText.text = info.appName
            binding.checkBox.isChecked = info.isChecked
            binding.root.setOnClickListener(ClickListener(info, this, index, 0))
        }
    }

    override fun getLayoutId(index: Int): Int {
        return R.layout.de
    }
}
