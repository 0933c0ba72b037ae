package com.ralrobex.expert.app.tool;

import kotlin.Metadata;

@Metadata
public final class ToolUtilKt {}
