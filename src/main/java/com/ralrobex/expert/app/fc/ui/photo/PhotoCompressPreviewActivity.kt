package com.ralrobex.expert.app.fc.ui.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.adapters.b_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.qihoo.cleandroid.sdk.PritaNia
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.CardScreenBaseBinding
import app.clean.ui.BasePresenter
import app.viewmodel2.ProgressViewModel

class PhotoCompressPreviewActivity : BaseFunctionActivity<CardScreenBaseBinding, ProgressViewModel>() {

    @JvmField
    var imageInfo: ImageInfo? = null

    @JvmField
    var photoCompress: IPhotoCompress? = null
    override fun createModel(): ProgressViewModel? {
        return null
    }

    override fun getTitleResId(): Int = com.ralrobex.expert.ultra.battlefield6.R.string.nt

    override fun getLayoutId(): Int = com.ralrobex.expert.ultra.battlefield6.R.layout.af

    override fun isSpecialMode(): Boolean = true

    override fun getScreenKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun onPermissionsReady() {
        super.onPermissionsReady()
        imageInfo = intent.getParcelableExtra(EXTRA_IMAGE_INFO)
        photoCompress =
            PritaNia.getInstance(this)
                .queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        binding!!.apply {
            compressedSizeText.text = getString(
                com.ralrobex.expert.ultra.battlefield6.R.string.nr,
                StringDecoder.decode("", "")
            )
            savedRatioText.text = StringDecoder.decode("", "")
            originalSizeText.text = getString(
                com.ralrobex.expert.ultra.battlefield6.R.string.ns,
                FormatUtils.formatTrashSize(imageInfo!!.mSize)
            )

            Glide.with(this@PhotoCompressPreviewActivity)
                .load(imageInfo!!.mPath)
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL
                )
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding!!.loadingView.visibility = View.GONE
                        binding!!.loadingMask.visibility = View.GONE
                        return false
                    }
                }).into(previewImage)
            photoCompress!!.showCompressedPreview(object :
                IPhotoCompressBase.CompressCallback<ImageInfo> {
                override fun onProgress(
                    progress: Int,
                    info: IPhotoCompressBase.ProgressResultInfo
                ) {
                }

                @SuppressLint("SetTextI18n")
                override fun onComplete(info: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
                    ThreadUtil.runOnUiThread {
                        run {
                            binding!!.compressedSizeText.text =
                                getString(
                                    com.ralrobex.expert.ultra.battlefield6.R.string.nr,
                                    FormatUtils.formatTrashSize(info.newFileSize)
                                )
                            binding!!.savedRatioText.text = "${info.compressSaveScale}%"
                        }
                    }
                }

                override fun onError(ex: Exception, errorCode: Int) {
                    Logger2.debug(
                        StringDecoder.decode(
                            "",
                            ""
                        ), StringDecoder.decode(
                            "",
                            ""
                        ) + errorCode
                    )
                    ThreadUtil.runOnUiThread {
                        run {
                            finish()
                        }
                    }
                }
            }, imageInfo, 0)


        }
    }

    override fun onDestroy() {

        val msg = Message.obtain()
        msg.obj = "com.ralrobex.expert.app"
        msg.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(msg)

        photoCompress?.destroy(
            StringDecoder.decode(
                "",
                ""
            )
        )
        super.onDestroy()
    }

    override fun createResourceHolder(): BasePresenter<*>? = null


    companion object Launcher {

        @JvmField
        val EXTRA_IMAGE_INFO: String =
            StringDecoder.decode("", "")

        @JvmStatic
        fun start(context: Context, imageInfo: ImageInfo?) {
            val intent =
                Intent(
                    context,
                    PhotoCompressPreviewActivity::class.java
                )
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                StringDecoder.decode(
                    "",
                    ""
                ), ""
            )
            // the photo goes in last: where the extras share one key, the photo is the one kept
            intent.putExtra(StringDecoder.decode("", ""), imageInfo)
            context.startActivity(intent)
        }
    }
}
