package com.jallazo.item

interface AppOpenAdItem : AdItemShower
