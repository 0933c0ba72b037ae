package app.adapter

import android.content.Context
import app.databinding.BaseIconRowBinding
import app.listener.SelectionListener
import app.ui.BindingContext
import app.ui.DataBindingAdapter
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.ultra.battlefield6.R
import java.util.ArrayList

class SingleImageAdapter(
    list: ArrayList<Any>?,
    context: Context?,
    val listener: SelectionListener
) : DataBindingAdapter<BaseIconRowBinding, Any>(
    context!!,
    list
) {

    override fun getLayoutId(i: Int) = R.layout.dh

    override fun bindItem(binding: BaseIconRowBinding, item: Any?, ctx: BindingContext, index: Int) {
        val appInfo = item as AppInfo?
        appInfo?.let {
            it.icon?.let { item -> binding.leadingIcon.setImageDrawable(item) } ?: binding.leadingIcon
                .setImageResource(R.mipmap.c3)
            binding.labelView.text = it.appName
            binding.trailingIcon.setOnClickListener(ClickListener(index, this, it))
        }
    }
}
