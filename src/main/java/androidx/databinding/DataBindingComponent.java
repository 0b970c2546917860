package androidx.databinding;

/**
 * The component handed to every binding. The data-binding compiler generates this interface per
 * app, with one getter for each class whose instance binding adapters live on; here the only
 * adapters the bindings call (FloatLabelEditTextView's) are static, so it declares nothing and the
 * bindings only name it as a type.
 */
public interface DataBindingComponent {
}
