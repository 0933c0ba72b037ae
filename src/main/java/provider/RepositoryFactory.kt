package provider

import com.ralrobex.expert.lib.utils.DensityUtils

/**
 * Lazy initialisers of the home grid's measures (GridAdapter), chosen by [kind]: 9 the spacing between
 * tiles, 10 the top margin of the first row, 11 the top margin of a tile of the first row (px), 12 the
 * number of tiles in the first row.
 */
class RepositoryFactory(val kind: Int) : () -> Int {
    override fun invoke(): Int {
        // Kinds 9 to 11 convert dp to pixels for the current density; every other kind, 12
        // included, gives 3.
        return when (kind) {
            9 -> DensityUtils.dpToPx(4f)
            10 -> DensityUtils.dpToPx(8f)
            11 -> DensityUtils.dpToPx(6f)
            else -> 3
        }
    }
}
