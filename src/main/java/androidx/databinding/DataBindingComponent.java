package androidx.databinding;

/**
 * The app's binding component: it declares no binding adapter instances, as no layout binds one
 * by instance.
 */
public interface DataBindingComponent {
}
