package androidx.databinding;

/** The app's binding component (generated): it supplies no instance binding adapters. */
public interface DataBindingComponent {
}
