package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.code.DeviceSummary
import app.databinding.ThreeTextBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R

/** The head card of the device info screen: model, manufacturer and system version. */
class DeviceInfoAdapter(context: Context?, list: List<DeviceSummary>) : DataBindingAdapter<DeviceSummary>(context, list) {

    override fun getLayoutId(viewType: Int): Int = R.layout.ha

    override fun bindItem(binding: ViewDataBinding, item: DeviceSummary, holder: BindingViewHolder<*>, position: Int) {
        val card = binding as ThreeTextBinding
        card.firstText.text = item.model
        card.secondText.text = item.manufacturer
        card.thirdText.text = item.androidVersion
    }
}
