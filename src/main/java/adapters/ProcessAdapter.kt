package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.AppInfoItemBinding
import app.databinding.ItemAppIconBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.fc.process.mvi.model.ProcessItem
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

/** Rows of the running-apps list: icon, name and package; a stopped app is shown faded. */
class ProcessAdapter(list: List<ProcessItem>) : DataBindingAdapter<ProcessItem>(null, list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.process_app_row

    // The row layout is bound by its binding class directly (the shared mapper knows it not).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder<ViewDataBinding>(AppInfoItemBinding(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), null))

    override fun bindItem(binding: ViewDataBinding, item: ProcessItem, holder: BindingViewHolder<*>, position: Int) {
        // Rows are built as AppInfoItemBinding, which this cast expects to be an
        // ItemAppIconBinding.
        val row = binding as ItemAppIconBinding
        row.iconImage.setImageDrawable(item.icon)
        row.nameText.text = item.name
        row.versionText.text = item.packageName
        // Faded on the row's views, not on the row itself, which the list's change animation fades back in
        row.iconImage.alpha = if (item.selected) 1f else 0.5f
        // The name copies the icon's alpha, so both views always fade together.
        row.nameText.alpha = row.iconImage.alpha
    }
}
