package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractTextPairBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

/** The rows of the device info screen: a name and its value. */
class DeviceInfoListAdapter(context: Context?, list: List<Any>) : DataBindingAdapter<Pair<*, *>>(context, list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.d1

    override fun bindItem(binding: ViewDataBinding, item: Pair<*, *>, holder: BindingViewHolder<*>, position: Int) {
        val row = binding as AbstractTextPairBinding
        row.firstText.text = item.first.toString()
        row.secondText.text = item.second.toString()
    }
}
