package app.ui.list

import androidx.databinding.ViewDataBinding
import app.databinding.AppItemBinding
import app.model2.AppItem
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R

class ItemListAdapter(list: List<AppItem>) :
    DataBindingAdapter<AppItem>(AppContext.context, list) {
    override fun getLayoutId(itemViewType: Int): Int {
        return R.layout.ce
    }

    override fun bindItem(
        viewBinding: ViewDataBinding,
        model: AppItem,
        holder: BindingViewHolder<*>,
        position: Int,
    ) {
        val binding = viewBinding as AppItemBinding
        binding.appName.text = model.name
        binding.appIcon.setImageDrawable(model.icon)
        binding.actionButton.isEnabled = model.enabled
    }
}
