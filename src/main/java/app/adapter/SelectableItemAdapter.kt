package app.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.SelectRowBaseBinding
import com.ralrobex.expert.app.tool.BindingViewHolder
import app.ui.DataBindingAdapter
import app.viewmodel2.CategoryItem

class SelectableItemAdapter(list: ArrayList<Any?>?, val activity: JunkCleanActivity) :
    DataBindingAdapter<Any?>(activity.applicationContext, list) {
    var enabled: Boolean = true

    override fun bindItem(
        binding: ViewDataBinding,
        model: Any?,
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        val layoutBinding = binding as SelectRowBaseBinding
        val category = model as CategoryItem

        layoutBinding.iconImage.setImageResource(category.iconRes)
        layoutBinding.subtitleText.text = activity.getString(category.titleRes)

        val mLoadingState = activity.scanState
        var progressState: Int
        var checkBoxState: Int
        var titleState: Int
        if (mLoadingState == 1 || mLoadingState == 0) {
            // 加载之中
            progressState = View.VISIBLE
            checkBoxState = View.GONE
            titleState = View.GONE
        } else {
            // 加载完成
            progressState = View.INVISIBLE
            checkBoxState = View.VISIBLE
            titleState = View.VISIBLE
        }

        // 进度条
        layoutBinding.progressBar.visibility = progressState

        // 复选框
        layoutBinding.selectCheckBox.visibility = checkBoxState

        // 标题
        layoutBinding.titleText.visibility = titleState
        val filesSize = category.value
        val filesSizeInfo = FormatUtils.getFormatSizeSource(filesSize)
        layoutBinding.titleText.text = filesSizeInfo[0] + filesSizeInfo[1]
        layoutBinding.selectCheckBox.isChecked = category.selected
        val selectionListener = SelectionListener(
            2,
            category,
            this
        )
        layoutBinding.selectCheckBox.setOnCheckedChangeListener(selectionListener)
        layoutBinding.selectCheckBox.isEnabled = enabled
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.ct
    }
}
