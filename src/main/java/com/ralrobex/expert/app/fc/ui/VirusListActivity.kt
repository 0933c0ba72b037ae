package com.ralrobex.expert.app.fc.ui

import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import app.adapter.MixedListAdapter
import com.ralrobex.expert.app.cleanresult.ui.BaseSimilarActivity
import com.ralrobex.expert.app.cleanresult.ui.DialogClickListener1
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.ralvorio.ListFactory
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.dialog.ConfirmDialog
import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem
import com.ralrobex.expert.app.fc.model.data.virus.VirusItem
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.lib.utils.PackageChangeListener
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.FrameRecyclerBinding
import listener.ItemEventListener
import prefs.PreferenceStore
import app.clean.ui.BasePresenter
import app.stats2.Stats
import app.status.StatusMessage
import app.viewmodel2.ProgressViewModel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import l2.FunctionLogger

class VirusListActivity :
    BaseFunctionActivity<FrameRecyclerBinding, ProgressViewModel>(),
    ItemEventListener {

    companion object {
        @JvmField
        val ITEMS_EXTRA_KEY: String = StringDecoder.decode("", "")
        @JvmField
        val CONFIRM_DIALOG_TAG: String = StringDecoder.decode("", "")
    }

    private lateinit var items: ArrayList<AbstractVirusItem>
    var adapter: MixedListAdapter? = null
    var commonDialog: CommonDialog? = null
    var confirmDialog: ConfirmDialog? = null
    var selectedItem: AbstractVirusItem? = null

    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val pending = AtomicBoolean(false)

    val eventListener = object : PackageChangeListener {
        override fun onPackageRemoved(packageName: String) {
            val activity = this@VirusListActivity
            val removed = activity.getItems()
                .filter { item -> item is VirusItem && TextUtils.equals(item.packageName, packageName) }
            removed.forEach { item ->
                activity.getItems().remove(item)
                activity.adapter!!.removeItem(item.getTitle(), item)
            }
            if (removed.isNotEmpty()) {
                activity.finishIfEmpty()
            }
        }
    }

    fun finishIfEmpty() {
        if (isFinishing) {
            return
        }
        if (adapter!!.itemCount == 0) {
            PreferenceStore.putLong(
                "key_function_excuse_time_" + StringDecoder.decode("", ""),
                "__global_config__",
                System.currentTimeMillis()
            )
            val message = StatusMessage.create(1L, StringDecoder.decode("", ""))
            ResultActivity.start(this, message, pageTitle, source)
            FunctionLogger.log(StringDecoder.decode("", ""))
            finish()
        }
    }

    override fun isEnabled(): Boolean {
        if (savedFlag) {
            savedFlag = false
            return false
        }
        return true
    }

    override fun getTitleResId(): Int {
        return R.string.a7
    }

    override fun getLayoutId(): Int {
        return R.layout.b3
    }

    override fun onBackPressed() {
        val msg = Message.obtain()
        msg.obj = "com.ralrobex.expert.app"
        msg.what = com.applovin.mediation.adapters.b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)
        if (isFinishing) {
            return
        }
        val builder = CommonDialog.Builder()
        builder.info.title = getString(R.string.a7)
        builder.info.message = getString(R.string.lh)

        commonDialog = builder.build()
        builder.setSecondaryButton(
            getString(R.string.jw),
            DialogClickListener1(
                this, 1
            )
        )
        builder.setPrimaryButton(
            getString(R.string.jv),
            DialogClickListener1(
                this, 2
            )
        )
        EventLogger.reportItemDelete(this)
        commonDialog!!.show(this.supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun finish() {
        super.finish()
        if (commonDialog != null && commonDialog!!.isVisible) {
            commonDialog!!.dismissAllowingStateLoss()
            commonDialog = null
        }
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun needsPermission(): Boolean {
        return false
    }

    public override fun getScreenKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        createStatIntent()
        super.initViews(savedInstanceState)
        Stats.getInstance()
            .reportWithValues(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                pageTitle,
                source
            )
        AppListManager.getInstance().listeners.add(eventListener)

        val linearLayoutManager = LinearLayoutManager(this, 1, false)
        binding!!.appListRecycler.layoutManager = linearLayoutManager

        items = intent.getParcelableArrayListExtra(ITEMS_EXTRA_KEY) ?: ArrayList()

        if (getItems().isNotEmpty()) {
            val iter = getItems().iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                if (item is VirusItem) {
                    val pkg = AppListManager.getInstance().findByPackage(item.packageName)
                    if (pkg != null && pkg.system) {
                        iter.remove()
                    }
                }
            }
        }

        val mixedListAdapter = MixedListAdapter(this)
        this.adapter = mixedListAdapter
        refreshList()
        this.adapter!!.listener = this
        binding!!.appListRecycler.adapter = this.adapter

        binding!!.titleText.setOnClickListener(DialogClickListener1(this, 0))
    }

    override fun onPermissionsReady() {
        super.onPermissionsReady()
    }

    override fun onItemClick(item: AbstractVirusItem) {
        if (item is VirusItem) {
            Stats.getInstance()
                .reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    pageTitle,
                    source
                )
            if (ClickGuard.getInstance().isNotDoubleClick()) {
                if (confirmDialog == null) {
                    confirmDialog = ConfirmDialog()
                }
                if (!confirmDialog!!.isVisible) {
                    val resolveAppName = item.resolveAppName()!!
                    // Falls back to a generic label when the app name is missing or too long
                    val appName = if (TextUtils.isEmpty(resolveAppName) || resolveAppName.length > 10) {
                        getString(R.string.qa)
                    } else {
                        resolveAppName
                    }
                    val dialog = confirmDialog!!
                    dialog.titleText = getString(R.string.q_, appName)
                    dialog.subtitleText = getString(R.string.qc, item.resolveAppName())
                    dialog.confirmText = getString(R.string.pu)
                    dialog.layoutMode = 8
                    dialog.positiveListener = BaseSimilarActivity(this, item, 0)
                    dialog.messageText = getString(R.string.py)
                    dialog.negativeListener = BaseSimilarActivity(this, item, 1)
                    confirmDialog!!.show(supportFragmentManager, CONFIRM_DIALOG_TAG)
                    Stats.getInstance()
                        .reportWithValues(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            pageTitle,
                            source
                        )
                }
            }
        }
        lock.lock()
        condition.signal()
        lock.unlock()
    }

    public override fun onResume() {
        createStatIntent()
        super.onResume()
        if (started) {
            started = false
        }
        refreshList()
        finishIfEmpty()
    }

    override fun onDestroy() {
        createStatIntent()
        AppListManager.getInstance().listeners.remove(eventListener)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        createStatIntent()
        if (savedInstanceState != null) {
            savedInstanceState.classLoader = VirusListActivity::class.java.classLoader
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        createStatIntent()
        menuInflater.inflate(R.menu.h, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.bc) {
            ResultListActivity.start(this, pageTitle, source)
            Stats.getInstance()
                .reportWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    pageTitle,
                    source
                )
        }
        return super.onOptionsItemSelected(item)
    }

    fun selectItem(item: AbstractVirusItem) {
        val vi = item
        this.selectedItem = vi
        if (vi is VirusItem) {
            savedFlag = true
            Stats.getInstance()
                .reportWithExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    vi.packageName
                )
            vi.uninstall(this)
        }
    }

    override fun onItemSelected(item: AbstractVirusItem) {
        selectItem(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        createStatIntent()
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log(
            Logger2.Level.DEBUG,
            null,
            StringDecoder.decode("", "") + requestCode + StringDecoder.decode(
                "",
                ""
            ) + resultCode,
            null
        )
        if (requestCode != 924) {
            if (requestCode == 1002) {
                refreshList()
                return
            }
            return
        }
        if (resultCode == -1) {
            val vi = this.selectedItem
            if (vi is VirusItem) {
                val virusItem = vi
                this.adapter!!.removeItem(virusItem.getTitle(), virusItem)
                Stats.getInstance()
                    .reportWithExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        (this.selectedItem as VirusItem).packageName
                    )
                finishIfEmpty()
                this.selectedItem = null
            }
        }
        this.selectedItem = null
        lock.lock()
        condition.signal()
        lock.unlock()
    }

    fun createStatIntent(): Intent {
        val intent = Intent("com.ralrobex.expert.app.intent")
        intent.putExtra("context", "com.ralrobex.expert.app")
        intent.putExtra("index", 72000)
        return intent
    }

    fun getItems(): ArrayList<AbstractVirusItem> {
        return items
    }

    fun refreshList() {
        this.adapter!!.entries.clear()
        val packageNames = ListFactory.list()
        // Each group is a title entry followed by its items
        getItems().filter { item -> item is VirusItem && !item.selected && !packageNames.contains(item.packageName) }
            .forEach { item ->
                val listAdapter = this@VirusListActivity.adapter!!
                val title = item.getTitle()
                val entries = listAdapter.entries
                if (entries.contains(title)) {
                    entries.add(listAdapter.getInsertIndex(title), item)
                } else {
                    entries.add(title)
                    entries.add(item)
                }
            }
        this.adapter!!.notifyDataSetChanged()
    }
}
