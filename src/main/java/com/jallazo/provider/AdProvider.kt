package com.jallazo.provider

import com.jallazo.AdCallbackListener

/**
 * A listener added to a fullscreen item (FullscreenAdItem.addProvider) that hears its show events.
 */
interface AdProvider : AdCallbackListener
