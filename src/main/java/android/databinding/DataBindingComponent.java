package android.databinding;

/**
 * Written by hand in place of the interface that the data binding annotation processor generates;
 * the app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
