package app.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.ListRowBinding
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter

class CheckableAdapter(context: Context?, list: ArrayList<Any?>?) :
    DataBindingAdapter<Any?>(context!!, list) {
    var clickListener: View.OnClickListener? = null

    public override fun bindItem(
        binding: ViewDataBinding, model: Any?,
        holder: BindingViewHolder<*>, position: Int
    ) {
        val layoutBinding = binding as ListRowBinding
        val appInfo = model as AppInfo?

        val cb = layoutBinding.checkBox
        cb.tag = appInfo
        cb.setOnClickListener { view ->
            if (clickListener != null) {
                clickListener!!.onClick(view)
            }
        }

        if (appInfo != null) {
            cb.isChecked = !appInfo.whitelisted
            layoutBinding.label.setText(appInfo.label)
            layoutBinding.icon.setImageDrawable(appInfo.icon)
        }
        if (holder.getBindingAdapterPosition() == items.size - 1) {
            layoutBinding.divider.visibility = View.GONE
        } else {
            layoutBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.cu
    }
}
