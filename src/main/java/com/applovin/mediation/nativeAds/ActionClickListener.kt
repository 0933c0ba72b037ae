package com.applovin.mediation.nativeAds

import app.adapter.CheckableAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.util.g_2
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cusview.PermissionEntryView
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.dialog.FiveStarDialog
import com.ralrobex.expert.app.fc.folder.FolderActivity
import com.ralrobex.expert.app.fc.folder.FolderState
import com.ralrobex.expert.app.fc.ui.ShareChooserActivity
import com.ralrobex.expert.app.fc.ui.ResultListActivity
import com.ralrobex.expert.app.fc.ui.TrashCleanActivity
import com.ralrobex.expert.app.fc.ui.ItemSelectActivity
import com.ralrobex.expert.app.fc.ui.VideoCleanActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoCompressActivity
import com.ralrobex.expert.app.main.HomeFragment2
import com.ralrobex.expert.app.main.guide.CleanScanAnimFragment
import com.ralrobex.expert.app.main.guide.SimilarPhotoCleanAnimFragment
import com.ralrobex.expert.app.main.guide.VirusScanAnimFragment
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.lib.utils.GsonHolder
import com.ralrobex.expert.lib.utils.StoreNavigator
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import config.PrefKeys
import app.databinding.BaseImageBinding
import app.databinding.CheckBoxItemBinding
import app.databinding.DialogBinding
import app.clean.settings.SizeFormatter
import app.notification.PermissionManager
import prefs.PreferenceStore
import app.clean.ui.AppListPresenter
import app.clean.ui.DialogButtonListener
import app.clean.ui.DialogKeyListener2
import app.clean.ui.VideoClearPage
import app.clean.ui.DialogClickListener3
import app.clean.ui.DialogKeyListener4
import app.clean.ui.TrashPresenter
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
                if ((fiveStarDialog.binding as DialogBinding?)!!.dialogView.rating < 5) {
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
                    context.startActivity(Intent(context, ShareChooserActivity::class.java))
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
                viewModel.state.setValue(FolderState.IdleState)
                viewModel.cleanHelper.clear()
            }

            4 -> {
                val trashCleanActivity = target as TrashCleanActivity
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    val presenter = trashCleanActivity.resourceHolder as TrashPresenter
                    if (presenter.isBound()) {
                        val hostActivity = presenter.activity
                        if (hostActivity != null) {
                            if (!hostActivity.isFinishing) {
                                val builder = CommonDialog.Builder()
                                val title = hostActivity.getString(R.string.d5)
                                val config = builder.info
                                config.title = title
                                config.message = hostActivity.getString(R.string.ln)
                                val sizeText = SizeFormatter.format(presenter.getTotalSize())
                                presenter.clearDialog = builder.build()
                                config.confirmText = sizeText
                                builder.useDefaultTextColor()
                                builder.setSecondaryButton(
                                    hostActivity.getString(R.string.la),
                                    DialogClickListener3(presenter, 2)
                                )
                                config.keyListener = DialogKeyListener4(presenter, 0)
                                builder.setPrimaryButton(
                                    hostActivity.getString(R.string.l_),
                                    DialogClickListener3(presenter, 3)
                                )
                                EventLogger.reportItemSelect(hostActivity)
                                val dialog = presenter.clearDialog!!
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
                val videoCleanActivity = target as VideoCleanActivity
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    val presenter = videoCleanActivity.resourceHolder as VideoClearPage
                    if (presenter.isBound()) {
                        val builder = CommonDialog.Builder()
                        val hostActivity = presenter.activity!!
                        val title = hostActivity.getString(R.string.d5)
                        val config = builder.info
                        config.title = title
                        config.message = hostActivity.getString(R.string.ln)
                        val sizeText = SizeFormatter.format(presenter.getSelectedSize())
                        presenter.progressDialog = builder.build()
                        config.confirmText = sizeText
                        builder.useDefaultTextColor()
                        builder.setSecondaryButton(
                            hostActivity.getString(R.string.la),
                            DialogButtonListener(presenter, 2)
                        )
                        config.keyListener = DialogKeyListener2(presenter, 0)
                        builder.setPrimaryButton(
                            hostActivity.getString(R.string.l_),
                            DialogButtonListener(presenter, 3)
                        )
                        val dialog = presenter.progressDialog!!
                        dialog.show(hostActivity.supportFragmentManager, StringDecoder.decode("", ""))
                        EventLogger.reportItemSelect(hostActivity)
                    }
                }
            }

            6 -> {
                val selectedPathsActivity = target as ItemSelectActivity
                val strings = selectedPathsActivity.selectedPaths

                var sst: String? = null
                try {
                    sst = GsonHolder.toJson(strings)
                } catch (cause: Exception) {
                    Logger2.debug("GsonUtils", cause.message)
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
                val itemDetailActivity = target as ResultListActivity
                Stats.getInstance().reportWithValues(
                    StringDecoder.decode("", ""), StringDecoder.decode(
                        "",
                        ""
                    ), *arrayOf(itemDetailActivity.pageName, itemDetailActivity.sourcePath)
                )
                val itemTitle = itemDetailActivity.pageName
                val sourcePath = itemDetailActivity.sourcePath
                val intent = Intent(itemDetailActivity, ItemSelectActivity::class.java)
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    sourcePath
                )
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    EventLogger.normalizeValue(itemTitle)
                )
                itemDetailActivity.startActivityForResult(intent, 1002)
            }

            8 -> {
                val item = (target as CheckableAdapter).clickListener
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

            11 -> {
                (target as AppListPresenter).showScanning()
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

                val context = homeFragment2.requireContext()
                context.startActivity(MainActivity.createIntent(context, StringDecoder.decode("", "")))
            }

            13 -> {
                val bindViewHolder = target as BindingViewHolder<*>
                g_2.A(
                    "O0H0iNcMquErSOmf1Q==\n",
                    "SCSA/L5izb4=\n",
                    Stats.getInstance(),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                val context = (bindViewHolder.binding as BaseImageBinding?)!!.imageView.context
                context.startActivity(MainActivity.createIntent(context, StringDecoder.decode("", "")))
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

                val createItem = ShortcutItem.create(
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

                val createItem2 = ShortcutItem.create(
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

                val createItem3 = ShortcutItem.create(
                    virusScanAnimFragment.requireActivity(),
                    StringDecoder.decode("", "")
                )
                createItem3?.onToggled(true)
            }

        }
    }
}
