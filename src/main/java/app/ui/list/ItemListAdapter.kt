package app.ui.list

import app.databinding.AppItemBinding
import app.model2.AppItem
import app.ui.DataBindingAdapter
import app.ui.DataBindingHolder
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R

class ItemListAdapter(list: List<AppItem>) :
    DataBindingAdapter<AppItemBinding, AppItem>(AppContext.context, list) {
    override fun getLayoutId(itemViewType: Int): Int {
        return R.layout.ce
    }

    override fun bindItem(
        binding: AppItemBinding,
        model: AppItem,
        holder: DataBindingHolder,
        position: Int,
    ) {
        binding.appName.text = model.name
        binding.appIcon.setImageDrawable(model.icon)
        binding.detailButton.isEnabled = model.enabled
        binding.actionButton.isEnabled = model.enabled
    }
}
