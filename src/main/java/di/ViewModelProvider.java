package di;

import javax.inject.Provider;

/**
 * Creates one view model on each get(). It is a javax.inject.Provider, so the view-model map the
 * component builds is the map Hilt's view-model factory reads.
 */
public interface ViewModelProvider<T> extends Provider<T> {
    /**
     * Same signature as Provider.get, so each get() returns one view model.
     */
    @Override
    T get();
}
