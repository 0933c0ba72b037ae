package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ImageTextViewBinding
import app.databinding.ItemDetailBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R
import permissions.AppPermissionInfo

/** Rows of the permission manager: each app with the number of dangerous permissions it asks for. */
class PermissionAdapter(context: Context?, list: List<AppPermissionInfo>) :
    DataBindingAdapter<AppPermissionInfo>(context, list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.permission_app_row

    // The row layout is bound by its binding class directly (the shared mapper knows it not).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder<ViewDataBinding>(ItemDetailBinding(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), null))

    override fun bindItem(binding: ViewDataBinding, item: AppPermissionInfo, holder: BindingViewHolder<*>, position: Int) {
        val row = binding as ImageTextViewBinding
        row.iconImage.setImageDrawable(item.icon)
        row.titleText.text = item.label
        // The count is shown as plain digits, with no label of its own.
        row.subtitleText.text = item.permissionCount.toString()
        // The last row hides its separator, so the list does not end on a line; this is decided at
        // bind time from the current item count.
        row.separator.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
    }
}
