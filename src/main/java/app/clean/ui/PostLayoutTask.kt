package app.clean.ui

import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import app.databinding.FragmentLottieBinding
import app.viewmodel2.SizeViewModel

/**
 * 清理页延迟任务：mode 0 按当前大小刷新进度；其他 mode 重新布局列表并在 300ms 后再次投递任务。
 */
internal class PostLayoutTask(
    val presenter: TrashScanPresenter,
    val task: TrashScanPresenter.RemoveLastItemTask,
    val mode: Int,
) : Runnable {
    override fun run() {
        if (mode == 0) {
            val finished = task.finished
            val activity = presenter.activity as JunkCleanActivity
            val model = activity.model as SizeViewModel
            val value = model.size.value!!
            presenter.setProgress(value, finished)
        } else {
            val activity = presenter.activity as JunkCleanActivity
            val binding = activity.binding as FragmentLottieBinding
            binding.listView.requestLayout()
            presenter.handler!!.postDelayed(task, 300L)
        }
    }
}
