package com.ralrobex.expert.app.fc.flavor;

import kotlin.Metadata;

@Metadata
public final class DefaultFlavor implements FlavorSource {}
