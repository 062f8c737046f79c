package shared;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

/**
 * Handles the error of an Rx stream.
 */
public interface ErrorConsumer<T> extends Consumer<T> {
    /**
     * Drops throws Exception; t may be null, as annotated.
     */
    @Override
    void accept(@Nullable T t);
}
