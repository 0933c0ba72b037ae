/*
 * Empty marker interface for UI state; it declares no methods.
 */
package com.ralrobex.expert.lib.mvi;

import kotlin.Metadata;

@Metadata
public interface UiState {
}
