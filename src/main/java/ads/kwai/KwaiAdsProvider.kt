package ads.kwai

import com.jallazo.AdSlot
import com.jallazo.AdSource
import com.jallazo.AdType
import com.jallazo.item.AdItem
import com.jallazo.provider.AdResult

class KwaiAdsProvider: AdSource {

    val providerName: String = "AdsProvider-KwaiSource"

    override fun canLoad(type: AdType) = false

    override fun isLazy(type: AdType) = false

    override suspend fun load(slot: AdSlot): AdResult<out AdItem> {
        throw UnsupportedOperationException("$providerName.load")
    }
}
