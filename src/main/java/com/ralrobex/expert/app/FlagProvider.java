package com.ralrobex.expert.app;

import kotlin.Metadata;

@Metadata
public interface FlagProvider {
    boolean isEnabled();
}
