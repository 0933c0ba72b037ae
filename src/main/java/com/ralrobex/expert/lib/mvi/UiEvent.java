/*
 * Empty marker interface for UI events; it declares no methods.
 */
package com.ralrobex.expert.lib.mvi;

import kotlin.Metadata;

@Metadata
public interface UiEvent {
}
