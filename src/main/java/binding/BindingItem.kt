package binding

import androidx.databinding.ViewDataBinding

/** The bindings the grid layouts hold per cell are data bindings. */
typealias BindingItem = ViewDataBinding
