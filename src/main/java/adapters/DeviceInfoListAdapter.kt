package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractTextPairBinding
import app.databinding.TwoTextBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

/** The rows of the device info screen: a name and its value. */
class DeviceInfoListAdapter(context: Context?, list: List<Any>) : DataBindingAdapter<Pair<*, *>>(context, list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.device_info_row

    // The row layout is bound by its binding class directly (the shared mapper knows it not).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder<ViewDataBinding>(TwoTextBinding(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), null))

    /**
     * Every element must be a Pair even though the list is typed Any; anything else fails with
     * ClassCastException when its row is bound.
     */
    override fun bindItem(binding: ViewDataBinding, item: Pair<*, *>, holder: BindingViewHolder<*>, position: Int) {
        val row = binding as AbstractTextPairBinding
        // toString on both halves, so a null name or value shows as the text "null".
        row.firstText.text = item.first.toString()
        row.secondText.text = item.second.toString()
    }
}
