package app.adapter

import androidx.databinding.ViewDataBinding
import android.content.Context
import app.databinding.BaseIconRowBinding
import app.listener.SelectionListener
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.ArrayList

class SingleImageAdapter(
    list: ArrayList<Any>?,
    context: Context?,
    val listener: SelectionListener
) : DataBindingAdapter<Any?>(
    context!!,
    list
) {

    override fun getLayoutId(i: Int) = R.layout.dh

    override fun bindItem(viewBinding: ViewDataBinding, item: Any?, ctx: BindingViewHolder<*>, index: Int) {
        val binding = viewBinding as BaseIconRowBinding
        val appInfo = item as AppInfo?
        appInfo?.let {
            it.icon?.let { item -> binding.leadingIcon.setImageDrawable(item) } ?: binding.leadingIcon
                .setImageResource(R.mipmap.c3)
            binding.labelView.text = it.label
            binding.trailingIcon.setOnClickListener(ClickListener(index, this, it))
        }
    }
}
