package app.config2

import android.content.Context
import prefs.PreferenceStore
import app.remote.ConfigSource
import com.ralrobex.expert.app.RemoteConfigApplier
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit

class RemoteConfigFetcher(context: Context) : ConfigSource {

    val remoteConfig: FirebaseRemoteConfig?

    init {
        FirebaseApp.initializeApp(context)
        remoteConfig = FirebaseRemoteConfig.getInstance()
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
            config.fetchAndActivate().addOnCompleteListener { applier.onComplete() }
        }
    }
}
