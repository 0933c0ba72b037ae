package app.adapter

import androidx.databinding.ViewDataBinding
import android.content.Context
import app.databinding.AbstractCheckBinding
import app.listener.SelectionListener
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.ArrayList

class CheckableIconAdapter(
    list: ArrayList<Any>?,
    context: Context?,
    val listener: SelectionListener?
) : DataBindingAdapter<Any?>(
    context!!,
    list
) {
    override fun bindItem(viewBinding: ViewDataBinding, item: Any?, ctx: BindingViewHolder<*>, index: Int) {
        val binding = viewBinding as AbstractCheckBinding
        (item as AppInfo?)?.let { info ->
            info.icon?.let { binding.iconImage.setImageDrawable(it) } ?: binding.iconImage
                .setImageResource(R.mipmap.c3)
            binding.labelText.text = info.label
            binding.checkBox.isChecked = info.checked
            binding.root.setOnClickListener(ClickListener(info, this, index, 0))
        }
    }

    override fun getLayoutId(index: Int): Int {
        return R.layout.de
    }
}
