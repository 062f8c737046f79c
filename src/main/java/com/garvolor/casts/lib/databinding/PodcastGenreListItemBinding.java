/*
 * Declares the genre row's binding: the genreName text view plus two bindable inputs, the genre
 * string and the row position. Callers set them through setItem and setPosition, which the
 * implementing class turns into a rebind. inflate creates that class through the data-binding
 * library with the default component.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garvolor.casts.lib.R;

public abstract class PodcastGenreListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView genreName;
    @Bindable
    protected String mItem;
    /**
     * mPosition is stored by setPosition, but the genre row's bindings display only mItem.
     */
    @Bindable
    protected int mPosition;

    protected PodcastGenreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView genreName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genreName = genreName;
    }

    public abstract void setItem(@Nullable String item);

    public abstract void setPosition(int position);

    @NonNull
    public static PodcastGenreListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PodcastGenreListItemBinding>inflateInternal(inflater, R.layout.podcast_genre_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
