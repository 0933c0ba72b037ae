package com.applovin.mediation.nativeAds

import app.adapter.CheckableAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.util.g_2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.MainActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cusview.PermissionEntryView
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.dialog.FiveStarDialog
import com.ralrobex.expert.app.fc.folder.FolderActivity
import com.ralrobex.expert.app.fc.folder.FolderState
import com.ralrobex.expert.app.cleanresult.ui.ChooserActivity
import com.ralrobex.expert.app.cleanresult.ui.ItemDetailActivity
import com.ralrobex.expert.app.cleanresult.ui.ItemListActivity
import com.ralrobex.expert.app.cleanresult.ui.SelectedPathsActivity
import com.ralrobex.expert.app.cleanresult.ui.SelectionActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoScanActivity
import com.ralrobex.expert.app.main.HomeFragment2
import com.ralrobex.expert.app.main.guide.CleanScanAnimFragment
import com.ralrobex.expert.app.main.guide.SimilarPhotoCleanAnimFragment
import com.ralrobex.expert.app.main.guide.VirusScanAnimFragment
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.lib.utils.GsonHolder
import com.ralrobex.expert.lib.utils.StoreNavigator
import com.ralrobex.expert.ultra.battlefield6.R
import com.facebook.internal.e1_2
import com.facebook.login.DeviceAuthDialog
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import config.PrefKeys
import app.databinding.BaseImageBinding
import app.databinding.CheckBoxItemBinding
import app.databinding.DialogBinding
import app.databinding.ExpandableListBinding
import app.clean.settings.SizeFormatter
import instrument.CrashGuard
import app.notification.PermissionManager
import prefs.PreferenceStore
import app.clean.ui.AppListPresenter
import presenter.ItemListDialogButtonListener
import presenter.ItemListDialogKeyListener
import presenter.ItemListPresenter
import presenter.SelectionDialogButtonListener
import presenter.SelectionDialogKeyListener
import presenter.SelectionPresenter
import app.shortcut.ShortcutItem
import app.stats2.Stats

/**
 * Shared click listener; [actionType] selects which screen action runs on [target].
 */
class ActionClickListener(
    val target: Any?,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> MaxNativeAdView.b(target as MaxNativeAd?, view)

            1 -> {
                val entryView = target as PermissionEntryView
                entryView.permClickListener?.onPermClick()
                val context = entryView.hostContext
                if (context is AppCompatActivity) {
                    if (PermissionManager.getInstance() != null) {
                        PermissionManager.requestPermission(context)
                    }
                } else {
                    if (PermissionManager.getInstance() != null) {
                        try {
                            val intent = Intent()
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent.setAction(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                                intent.putExtra(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ), context.packageName
                                )
                            } else {
                                intent.setAction(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                                intent.putExtra(
                                    StringDecoder.decode("", ""),
                                    context.packageName
                                )
                                intent.putExtra(
                                    StringDecoder.decode("", ""),
                                    context.applicationInfo.uid
                                )
                            }
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Fall back to the app's details screen
                            runCatching {
                                val intent = Intent()
                                intent.addFlags(268435456)
                                intent.setAction(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                                intent.setData(
                                    Uri.fromParts(
                                        StringDecoder.decode("", ""),
                                        context.packageName, null
                                    )
                                )
                                context.startActivity(intent)
                            }
                        }
                    }
                }
                Stats.getInstance().reportWithExtra(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    ), entryView.from
                )
            }

            2 -> {
                val fiveStarDialog = target as FiveStarDialog
                if ((fiveStarDialog.binding as DialogBinding?)!!.dialogView.getRating() < 5) {
                    g_2.A(
                        "uVZgp7fVzfi+R0ukjcDG6qpUf52LycvroA==\n",
                        "yzcUwuiloog=\n",
                        Stats.getInstance(),
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )

                    val context = fiveStarDialog.requireContext()
                    context.startActivity(Intent(context, ChooserActivity::class.java))
                } else {
                    fiveStarDialog.ratingListener?.onRatingSelected()

                    Stats.getInstance().report(
                        StringDecoder.decode(
                            "",
                            ""
                        ), StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    PreferenceStore.putBoolean(
                        "user_already_scored",
                        null,
                        true
                    )
                    StoreNavigator.open(
                        fiveStarDialog.getContext(),
                        fiveStarDialog.requireContext().getPackageName(),
                        StringDecoder.decode("", "")
                    )
                }

                fiveStarDialog.dismissAllowingStateLoss()
            }

            3 -> {
                val folderActivity = target as FolderActivity
                val viewModel = folderActivity.viewModel
                viewModel.state.setValue(FolderState.Idle)
                viewModel.selectedItems().clear()
            }

            4 -> {
                val itemListActivity = target as ItemListActivity
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    val presenter = itemListActivity.presenter as ItemListPresenter
                    if (presenter.canDelete()) {
                        val host = presenter.host
                        if (host != null) {
                            val hostActivity = host as ItemListActivity
                            if (!hostActivity.isFinishing) {
                                val builder = CommonDialog.Builder()
                                val title = hostActivity.getString(R.string.d5)
                                val config = builder.config
                                config.title = title
                                config.message = hostActivity.getString(R.string.ln)
                                val sizeText = SizeFormatter.format(presenter.selectedSize())
                                presenter.dialog = builder.build()
                                config.detail = sizeText
                                builder.applyDefaultStyle()
                                builder.setConfirmButton(
                                    hostActivity.getString(R.string.la),
                                    ItemListDialogButtonListener(presenter, 2)
                                )
                                config.keyListener = ItemListDialogKeyListener(presenter, 0)
                                builder.setCancelButton(
                                    hostActivity.getString(R.string.l_),
                                    ItemListDialogButtonListener(presenter, 3)
                                )
                                EventLogger.onDialogShow(host)
                                val dialog = presenter.dialog!!
                                dialog.show(
                                    hostActivity.supportFragmentManager,
                                    StringDecoder.decode("", "")
                                )
                            }
                        }
                    }
                }
            }

            5 -> {
                val selectionActivity = target as SelectionActivity
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    val presenter = selectionActivity.presenter as SelectionPresenter
                    if (presenter.canDelete()) {
                        val builder = CommonDialog.Builder()
                        val host = presenter.host!!
                        val hostActivity = host as SelectionActivity
                        val title = hostActivity.getString(R.string.d5)
                        val config = builder.config
                        config.title = title
                        config.message = hostActivity.getString(R.string.ln)
                        val sizeText = SizeFormatter.format(presenter.selectedSize())
                        presenter.dialog = builder.build()
                        config.detail = sizeText
                        builder.applyDefaultStyle()
                        builder.setConfirmButton(
                            hostActivity.getString(R.string.la),
                            SelectionDialogButtonListener(presenter, 2)
                        )
                        config.keyListener = SelectionDialogKeyListener(presenter, 0)
                        builder.setCancelButton(
                            hostActivity.getString(R.string.l_),
                            SelectionDialogButtonListener(presenter, 3)
                        )
                        val dialog = presenter.dialog!!
                        dialog.show(hostActivity.supportFragmentManager, SelectionPresenter.DIALOG_TAG)
                        EventLogger.onDialogShow(host)
                    }
                }
            }

            6 -> {
                val selectedPathsActivity = target as SelectedPathsActivity
                val strings = selectedPathsActivity.selectedPaths

                var sst: String? = null
                try {
                    sst = GsonHolder.gson.g(strings)
                } catch (cause: Exception) {
                    Logger.debug("GsonUtils", cause.message)
                }

                PreferenceStore.putString(PrefKeys.SELECTED_PATHS, sst, null)

                for (item in selectedPathsActivity.selectedPaths!!) {
                    b_2.w(
                        "",
                        "",
                        Stats.getInstance(),
                        StringDecoder.decode(
                            "",
                            ""
                        ), item
                    )
                }
                selectedPathsActivity.setResult(-1)
                selectedPathsActivity.finish()
            }

            7 -> {
                val itemDetailActivity = target as ItemDetailActivity
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""), StringDecoder.decode(
                        "",
                        ""
                    ), *arrayOf(itemDetailActivity.itemTitle, itemDetailActivity.sourcePath)
                )
                val itemTitle = itemDetailActivity.itemTitle
                val sourcePath = itemDetailActivity.sourcePath
                val intent = Intent(itemDetailActivity, SelectedPathsActivity::class.java)
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    sourcePath
                )
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    EventLogger.toKey(itemTitle)
                )
                itemDetailActivity.startActivityForResult(intent, 1002)
            }

            8 -> {
                val item = (target as CheckableAdapter<*>).clickListener
                item?.onClick(view)
            }

            9 -> {
                val photoCompressActivity = target as PhotoCompressActivity
                val isDeleteChecked =
                    PreferenceStore.getBoolean("key_photo_compress_delete_origin", "__global_config__", true)

                g_2.A(
                    if (isDeleteChecked) "mXLqQg6IbzKEeMFSAoptGY9I8UQOgWEDi3s=\n" else "h0XbOtCnz7uQRcMrzaz3i4ZJyCfXqMQ=\n",
                    if (isDeleteChecked) "6heeNmfmCG0=\n" else "9CCvTrnJqOQ=\n",
                    Stats.getInstance(),
                    if (isDeleteChecked) StringDecoder.decode(
                        "",
                        ""
                    ) else StringDecoder.decode("", "")
                )
                val newCheckedState = !isDeleteChecked
                PreferenceStore.putBoolean(
                    "key_photo_compress_delete_origin",
                    "__global_config__",
                    newCheckedState
                )
                (photoCompressActivity.binding as CheckBoxItemBinding?)!!.checkBox.setChecked(
                    newCheckedState
                )
                val option = IPhotoCompressBase.PhotoCompressOption()
                option.mDeleteOriginal = newCheckedState
                photoCompressActivity.compressor!!.setOption(option)
            }

            10 -> {
                val photoScanActivity = target as PhotoScanActivity
                (photoScanActivity.binding as ExpandableListBinding?)!!.checkBox.setPressed(true)
                (photoScanActivity.binding as ExpandableListBinding?)!!.checkBox.performClick()
            }

            11 -> {
                AppListPresenter.showScanning((target as AppListPresenter?)!!)
            }

            12 -> {
                val homeFragment2 = target as HomeFragment2
                g_2.A(
                    "yhwqFcvxzhbaFTcCyQ==\n",
                    "uXleYaKfqUk=\n",
                    Stats.getInstance(),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                MainActivity.start(
                    homeFragment2.requireContext(),
                    StringDecoder.decode("", "")
                )
            }

            13 -> {
                val bindViewHolder = target as BindingViewHolder
                g_2.A(
                    "O0H0iNcMquErSOmf1Q==\n",
                    "SCSA/L5izb4=\n",
                    Stats.getInstance(),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                MainActivity.start(
                    (bindViewHolder.binding as BaseImageBinding?)!!.imageView.context,
                    StringDecoder.decode("", "")
                )
            }

            14 -> {
                val cleanScanAnimFragment = target as CleanScanAnimFragment
                Stats.getInstance().reportWithExtra(
                    StringDecoder.decode("", ""), String.format(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode("", "")
                    ), StringDecoder.decode(
                        "",
                        ""
                    )
                )

                val createItem = ShortcutItem.createItem(
                    cleanScanAnimFragment.requireActivity(),
                    StringDecoder.decode("", "")
                )
                createItem?.onToggled(true)
            }

            15 -> {
                val similarPhotoCleanAnimFragment = target as SimilarPhotoCleanAnimFragment
                Stats.getInstance().reportWithExtra(
                    StringDecoder.decode("", ""), String.format(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    ), StringDecoder.decode("", "")
                )

                val createItem2 = ShortcutItem.createItem(
                    similarPhotoCleanAnimFragment.requireActivity(),
                    StringDecoder.decode("", "")
                )
                createItem2?.onToggled(true)
            }

            16 -> {
                val virusScanAnimFragment = target as VirusScanAnimFragment
                Stats.getInstance().reportWithExtra(
                    StringDecoder.decode("", ""), String.format(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode("", "")
                    ), StringDecoder.decode("", "")
                )

                val createItem3 = ShortcutItem.createItem(
                    virusScanAnimFragment.requireActivity(),
                    StringDecoder.decode("", "")
                )
                createItem3?.onToggled(true)
            }

            17 -> (target as e1_2).cancel()
            18 -> (target as DeviceAuthDialog).f()
            else -> {
                val loginWidget = target as com.facebook.login.widget.h_2
                if (CrashGuard.isCrashing(com.facebook.login.widget.h_2::class.java)) {
                    return
                }
                try {
                    loginWidget.a()
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(com.facebook.login.widget.h_2::class.java, th)
                }
            }
        }
    }
}
