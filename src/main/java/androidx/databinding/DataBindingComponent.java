package androidx.databinding;

/**
 * Build output of data binding: the component interface. The app declares no instance binding
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
