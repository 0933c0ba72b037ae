package com.jallazo.item

interface BannerAd : BannerShower, AdItem
