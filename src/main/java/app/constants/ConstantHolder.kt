package app.constants

import h.x0_2

@x0_2
internal object ConstantHolder {
    /**
     * A compile-time constant, so its value is inlined at every use.
     */
    const val mode = 0
}
