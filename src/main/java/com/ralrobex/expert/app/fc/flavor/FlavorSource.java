package com.ralrobex.expert.app.fc.flavor;

import kotlin.Metadata;

@Metadata
public interface FlavorSource {
}
