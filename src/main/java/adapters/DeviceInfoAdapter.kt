package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.code.DeviceSummary
import app.databinding.ThreeTextBinding
import app.databinding.ThreeTextRowBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

/** The head card of the device info screen: model, manufacturer and system version. */
class DeviceInfoAdapter(context: Context?, list: List<DeviceSummary>) : DataBindingAdapter<DeviceSummary>(context, list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.device_head_row

    // The row layout is bound by its binding class directly (the shared mapper knows it not).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder<ViewDataBinding>(ThreeTextRowBinding(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), null))

    override fun bindItem(binding: ViewDataBinding, item: DeviceSummary, holder: BindingViewHolder<*>, position: Int) {
        // Rows come from ThreeTextRowBinding in onCreateViewHolder; this cast expects it to be a
        // ThreeTextBinding, and any other binding fails with ClassCastException.
        val card = binding as ThreeTextBinding
        // One summary per row, written as given; the three fields cannot be null.
        card.firstText.text = item.model
        card.secondText.text = item.manufacturer
        card.thirdText.text = item.androidVersion
    }
}
