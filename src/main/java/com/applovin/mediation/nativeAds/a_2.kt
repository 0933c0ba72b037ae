package com.applovin.mediation.nativeAds

/** The project's click dispatcher under the name some screens call it by. */
typealias a_2 = ActionClickListener
