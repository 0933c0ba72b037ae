/*
 * On class load, the static initializer constructs one instance and discards it.
 */
package com.ralrobex.expert.lib;

import kotlin.Metadata;

@Metadata
public final class ModuleInitializer {
    static {
        new ModuleInitializer();
    }

}
