/*
 * Provides a request listener that handles no model, plus a factory that gives that one shared
 * instance to every request, whatever the data source.
 */
package app.ads;

import com.bumptech.glide.load.DataSource;

public class NoOpListener<R> implements RequestListener<R> {

    /**
     * The unchecked cast holds because the shared factory and listener keep no state tied to R, so
     * one object serves every type argument.
     */
    @SuppressWarnings("unchecked")
    public static <R> RequestListenerFactory<R> factory() {
        return (RequestListenerFactory<R>) FACTORY;
    }

    static final NoOpListener<?> INSTANCE = new NoOpListener<>();

    private static final RequestListenerFactory<?> FACTORY = new NoOpFactory<>();

    @Override
    public boolean shouldHandle(Object model, RequestListener.Target targetListener) {
        return false;
    }

    public static class NoOpFactory<R> implements RequestListenerFactory<R> {
        @Override
        public RequestListener<R> build(DataSource dataSource, boolean isFirstResource) {
            // Every build call returns the same listener instead of allocating a new one.
            return (RequestListener<R>) INSTANCE;
        }
    }
}
