package androidx.databinding;

/**
 * Written in place of the interface that the data-binding processor generates into the app. It is empty
 * because the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
