package app.clean.ui

class ScanRunnable(

    val owner: WhatsAppCleanPage,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                owner.scanner!!.categories = owner.scanner!!.clearApi.scanApp(owner.whatsAppApp)
                owner.activity?.createModel()?.categories?.postValue(owner.scanner!!.categories ?: ArrayList())
                owner.activity?.onScanFinished()
            }

            else -> {
                val list = owner.activity?.createModel()?.getCategories()
                for (category in list!!) {
                    category.size
                }
                val clean =
                    owner.activity!!
                clean.handler?.sendEmptyMessage(4096)
                clean.createModel().setProgress(5)
            }
        }
    }
}
