package app.clean.ui

import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.helper.CleanHelper
import com.ralrobex.expert.lib.log.Logger2

class ScanProgressListener(val dialogState: TrashPresenter) : CleanHelper.ScanListener {
    override fun onScanEnd(success: Boolean) {
        val presenter = dialogState
        if (presenter.scanCompleted) return
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val helper = presenter.clearHelper
        presenter.trashCategory = helper.categoryList[0]
        presenter.scanCompleted = true
        val builder = StringBuilder()
        val category = presenter.trashCategory
        presenter.showResult(builder.append(category?.size).append("").toString(), success)
    }

    override fun onScanStart() { Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "")) }
}
