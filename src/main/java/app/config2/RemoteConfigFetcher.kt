package app.config2

import android.content.Context
import androidx.media3.exoplayer.analytics.d_2
import prefs.PreferenceStore
import app.remote.ConfigSource
import com.ralrobex.expert.app.RemoteConfigApplier
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import com.google.firebase.remoteconfig.h_2
import com.google.firebase.remoteconfig.internal.g_2
import com.google.firebase.remoteconfig.r_2
import java.util.HashMap
import java.util.concurrent.TimeUnit

class RemoteConfigFetcher(context: Context) : ConfigSource {

    private val remoteConfig: h_2?

    init {
        com.google.firebase.h_2.e(context)
        val firebaseOptions = com.google.firebase.h_2.b()
        firebaseOptions.a()
        remoteConfig = firebaseOptions.d
            .a(r_2::class.java).c()
    }

    fun fetchRemoteConfig(applier: RemoteConfigApplier) {
        val lastFetchTime =
            PreferenceStore.getLong("key_last_get_data_from_service_time", "__global_config__", 0L)
        val minInterval = TimeUnit.SECONDS.toMillis(
            PreferenceStore.getLong(
                "global_data_cache_time", "__global_config__",
                TimeUnit.MINUTES.toSeconds(5)
            )
        )

        if (System.currentTimeMillis() - lastFetchTime < minInterval) {
            Logger2.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + minInterval
            )
            return
        }

        remoteConfig?.let { config ->
            val fetchHandler = config.f
            val minimumFetchInterval = fetchHandler.h.a
                .getLong("minimum_fetch_interval_in_seconds", g_2.j)
            val headers = HashMap(fetchHandler.i)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            val fetchTask = fetchHandler.f.b()
                .continueWithTask(fetchHandler.c, d_2(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(com.google.firebase.concurrent.k_2.a(), androidx.core.content.h_2(13))
            val updateTask = fetchTask.onSuccessTask(
                config.c,
                com.google.firebase.remoteconfig.g_2(config)
            )

            updateTask?.addOnCompleteListener(
                androidx.media3.exoplayer.analytics.c_2(13, this, applier)
            )
        }
    }
}
