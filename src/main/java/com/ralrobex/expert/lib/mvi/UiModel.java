package com.ralrobex.expert.lib.mvi;

import kotlin.Metadata;

/**
 * Marker type for the app's shared states and effects; declares no members.
 */
@Metadata
public interface UiModel extends UiState {
}
