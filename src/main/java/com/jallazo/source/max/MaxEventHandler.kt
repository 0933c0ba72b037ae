package com.jallazo.source.max

interface MaxEventHandler : AdEventListener
