package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.databinding.CheckItemBinding3
import app.databinding.CheckRowBinding4
import app.ui.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrobex.expert.app.tool.BaseListAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.lib.utils.DensityUtils
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

class PhotoSimilarAdapter(onItemListener: PhotoSimilarListener) : BaseListAdapter<PhotoSimilarItemInfo, BindingViewHolder<*>>() {

    val callback: PhotoSimilarListener = onItemListener

    private val padding = DensityUtils.dpToPx(14.0f)
    private val margin: Int = DensityUtils.dpToPx(4f)

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val photo = items[position]
        val binding = holder.binding as CheckItemBinding3

        binding.checkBox.isChecked = photo.isSelected

        binding.divider.visibility = if (photo.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (photo.similarType === IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            binding.label.visibility = if (photo.isBest) View.VISIBLE else View.GONE
        } else {
            binding.label.visibility = View.GONE
        }

        val view = binding.root
        Glide.with(view.context).load(photo.imagePath).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(
            ResourcesCompat.getDrawable(
                view.context.resources,
                R.mipmap.bm,
                null
            )
        ).centerCrop()
            .into(binding.icon)

        val compoundButton = binding.checkBox
        val changeListener = PhotoCheckListener(this, photo, position)
        compoundButton.setOnCheckedChangeListener(changeListener)

        binding.icon.setOnClickListener(ClickDispatcher(8, this, photo))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // d6 is the result page's ad frame (FrameBinding); cx holds the same four views this cell binds
        val binding: CheckItemBinding3 =
            CheckRowBinding4(LayoutInflater.from(group.context).inflate(R.layout.cx, group, false), null)
        return BindingViewHolder<CheckItemBinding3>(
            binding
        )
    }
}
