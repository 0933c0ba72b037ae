/*
 * Reacts when the user toggles a compressible image's checkbox. It reports the image and its group
 * to the owning adapter's listener, then shows or hides the item's divider to match the new state.
 */
package app.adapter

import android.view.View
import android.widget.CompoundButton
import app.databinding.CheckableItemBinding
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

class CompressCheckListener(
    val owner: PhotoGroupAdapter2,
    val imageInfo: ImageInfo,
    val groupInfo: PhotoCompressImageGroupInfo,
    val binding: CheckableItemBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        // Only real presses count; a programmatic setChecked during binding also fires this
        // callback and is ignored here.
        if (button.isPressed) {
            val e = owner.mListener
            if (e != null) {
                e.onImageClick(imageInfo, groupInfo)
            }
            button.setChecked(z)
            binding.divider.visibility = if (z) View.VISIBLE else View.GONE
        }
    }
}
