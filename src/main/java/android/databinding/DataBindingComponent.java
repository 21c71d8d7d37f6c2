package android.databinding;

/**
 * The binding adapters' component that the data-binding compiler generates; the app's layouts
 * use no custom adapters, so it has no members.
 */
public interface DataBindingComponent {
}
