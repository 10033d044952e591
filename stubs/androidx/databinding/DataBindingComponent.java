// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// Maven Central does not serve.
package androidx.databinding;

/**
 * The component passed to binding classes. This app declares no instance binding adapters, so it
 * has no methods.
 */
public interface DataBindingComponent {
}
