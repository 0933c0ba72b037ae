package app.adapter

import android.widget.CompoundButton
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

class PhotoCheckListener(val adapter: PhotoSimilarAdapter, val info: PhotoSimilarItemInfo, val position: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            adapter.callback.onItemChecked(info)
            adapter.notifyItemChanged(position)
        }
    }


}
