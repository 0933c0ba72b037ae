package com.ralrobex.expert.app.fc.ui.photo

import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoSimilarActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ralrobex.expert.app.StringDecoder

class PhotoBrowseActivity : PhotoSimilarActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, path: String): Intent {
            return Intent(context, PhotoBrowseActivity::class.java).also { intent ->
                if (context !is AppCompatActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decode("", ""), path)
            }
        }

        @JvmStatic
        fun start(activity: Activity, path: String, extra: String) {
            val intent = createIntent(activity, path)
            intent.putExtra(StringDecoder.decode("", ""), extra)
            activity.startActivity(intent)
        }
    }
    override fun getScreenKey(): String = StringDecoder.decode("", "")
}
