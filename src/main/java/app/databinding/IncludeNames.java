package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.lib.utils.AppContext;

/**
 * The names of included layouts, taken from their layout resources: mapBindings matches an include by
 * the name in the root tag of the included layout. (A ViewDataBinding only to reach IncludedLayouts.)
 */
abstract class IncludeNames extends ViewDataBinding {
    /**
     * Never instantiated; this class only reaches IncludedLayouts through its parent.
     */
    private IncludeNames() {
        super(null, null, 0);
    }

    static void fill(ViewDataBinding.IncludedLayouts includes) {
        for (int i = 0; i < includes.layoutIds.length; i++) {
            int[] ids = includes.layoutIds[i];
            // A row with no layout ids is skipped.
            for (int j = 0; ids != null && j < ids.length; j++) {
                // Each id becomes its resource entry name, so R.layout.foo gives "foo".
                // AppContext.context must be set before this runs.
                includes.layouts[i][j] = AppContext.context.getResources().getResourceEntryName(ids[j]);
            }
        }
    }
}
