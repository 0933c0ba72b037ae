package com.ralrobex.expert.app.filecleaner.ui.photo

import androidx.databinding.DataBindingUtil
import app.databinding.BaseSettingsBinding
import app.databinding.LinearBaseBinding
import app.databinding.LottieRowBinding
import com.ralrobex.expert.app.fc.tip.ScanProgressTips
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity
import java.lang.ref.WeakReference

class PhotoLazyProvider(
    private val fragment: PhotoSimilarActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> PhotoSimilarViewModel.PhotoSimilarViewModelFactory(fragment.getScreenKey())
        1 -> fragment.binding as BaseSettingsBinding
        2 -> DataBindingUtil.bind<LinearBaseBinding>(fragment.binding!!.endIcon.viewStub!!.inflate())!!
        3 -> DataBindingUtil.bind<LottieRowBinding>(fragment.binding!!.startIcon.viewStub!!.inflate())!!
        4 -> SimilarPhotoActivity.FinishReceiver(WeakReference(fragment))
        else -> ScanProgressTips(fragment, fragment.getScreenKey())
    }
}
