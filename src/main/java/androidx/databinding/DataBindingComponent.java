package androidx.databinding;

/**
 * What the data-binding compiler generates into the app: the component that supplies instance
 * binding adapters. The app's only adapters (utils.BindingUtils) are static, so it has no members.
 */
public interface DataBindingComponent {
}
