package com.ralrobex.expert.app.feature.battery;

import kotlin.Metadata;

@Metadata
public final class BatteryDefaults {}
