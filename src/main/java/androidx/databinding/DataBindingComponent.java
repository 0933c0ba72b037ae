package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for an app. No binding adapter in this
 * app needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
