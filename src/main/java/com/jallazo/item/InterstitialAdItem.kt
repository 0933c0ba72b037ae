package com.jallazo.item

interface InterstitialAdItem : AdItemShower
