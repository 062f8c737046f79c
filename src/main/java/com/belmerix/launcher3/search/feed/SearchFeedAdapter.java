/*
 * Backs the search feed list with three kinds of rows (a text header, sponsored articles and a
 * native ad), each wrapped in a ValueHolder whose value serves as the RecyclerView view type. The
 * fragment fills it through addTopItems, which builds a fixed header, first-article and sticky-ad
 * block, or through the addArticleItems overloads, which either start the list or append a page.
 * onCreateViewHolder picks a holder from the view type and onBindViewHolder dispatches on the
 * holder class, casting the item to the matching ValueHolder subclass, so item and holder kinds
 * must stay paired.
 */
package com.belmerix.launcher3.search.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView;
import com.belmerix.launcher3.ads.adapter.NativeAdItem;
import com.belmerix.launcher3.ads.adapter.NativeHolder;
import com.belmerix.launcher3.network.RequestManagerProvider;
import com.belmerix.launcher3.util.FirebaseRequestsActivity;
import com.belmerix.launcher3.view.ItemClickListener;
import com.belmerix.launcher3.view.SimpleAdapter;
import com.belmerix.launcher3.widget.ValueHolder;
import com.belmerix.spoco.SponsoredContentArticle;

import java.util.ArrayList;
import java.util.List;

public class SearchFeedAdapter extends SimpleAdapter<ValueHolder, ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ARTICLE = 1;
    /**
     * Used to build the sticky native ad and cast to FirebaseRequestsActivity there, so the
     * adapter must be created with that activity rather than an application context.
     */
    private final Context mContext;
    private final OnArticleClickListener mListener;

    SearchFeedAdapter(Context context, OnArticleClickListener listener) {
        super(context, RequestManagerProvider.getRequestManager(context), null);
        mContext = context;
        mListener = listener;
    }

    /**
     * Builds a new native ad view on each call, configured with the shared search renderers, the
     * first-slot ad unit and the click and impression tokens; the item is tied to the activity
     * lifecycle and is not loaded here, since loading starts on its first bind.
     */
    private ValueHolder getStickyNativeItem() {
        LifecycleAwareNativeAdView adView = new LifecycleAwareNativeAdView(mContext, null);
        adView.setRenderers(SearchFeedFragment.getSearchNativeAdRenderers());
        adView.setBanner(false);
        adView.setAdUnit(mContext.getResources().getString(R.string.native_search_first));
        adView.setClickToken(mContext.getString(com.belmerix.common_library.R.string.ad_native_clicked_adjust_id));
        adView.setImpressionToken(mContext.getString(com.belmerix.common_library.R.string.ad_native_impression_adjust_id));
        adView.setScreen(((FirebaseRequestsActivity)mContext).getScreenName());

        return new NativeAdItem(adView, ((FirebaseRequestsActivity)mContext).getLifecycle(),
                Boolean.FALSE);
    }

    /**
     * Replaces the whole list with exactly three rows in this order: header, the given article and
     * a native ad.
     */
    public void addTopItems(@NonNull Context context, @NonNull SponsoredContentArticle topArticle) {
        List<ValueHolder> items = new ArrayList<>();
        items.add(new HeaderItem(context.getString(R.string.around_the_web)));
        items.add(new ArticleItem(topArticle));
        items.add(getStickyNativeItem());
        setItems(items);
    }

    public void addArticleItems(@NonNull Context context,
                                @NonNull List<SponsoredContentArticle> articles) {

        List<ValueHolder> items = new ArrayList<>();

        for (SponsoredContentArticle article : articles) {
            items.add(new ArticleItem(article));
        }

        // On an empty adapter the header is put in front of the page, so it appears once at the
        // top; later pages are appended without one.
        if (getItemCount() == 0) {
            items.add(0, new HeaderItem(context.getString(R.string.around_the_web)));
            setItems(items);
        } else {
            addItems(items);
        }
    }

    /**
     * Used in split mode, where the header lives in the top adapter, so no header is added here. A
     * page of 10 yields items for indices 1 to 9; a single-article page adds nothing.
     */
    public void addArticleItems(@NonNull List<SponsoredContentArticle> articles) {
        List<ValueHolder> items = new ArrayList<>();

        // the first article is shown by the separate top adapter
        for (int i = 1; i < articles.size(); i++) {
            items.add(new ArticleItem(articles.get(i)));
        }

        if (getItemCount() == 0) {
            setItems(items);
        } else {
            addItems(items);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // HeaderItem and ArticleItem pass TYPE_HEADER and TYPE_ARTICLE to their super constructor,
        // and onCreateViewHolder compares the returned value against those constants.
        return getItem(position).getValue();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent,
                                         int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(
                    inflater.inflate(R.layout.fragment_search_feed_item_header, parent, false));
        } else if (viewType == TYPE_ARTICLE) {
            return new ArticleHolder(
                    inflater.inflate(R.layout.fragment_search_feed_item_article, parent, false));
        } else if (viewType == 52) {
            // native ad item
            return new NativeHolder(inflater.inflate(R.layout.holder_native, parent, false));
        } else {
            // Any view type other than the three handled ones fails at holder creation.
            throw new RuntimeException("unrecognized view type, " + viewType);
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ValueHolder value, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder)holder).bindTo(((HeaderItem)value).title);
        } else if (holder instanceof ArticleHolder) {
            final ArticleItem item = (ArticleItem)value;
            ((ArticleHolder)holder).bind(getRequestManager(), item.article);
            // The listener is reattached on every bind so it captures the current item. The
            // position is read at click time from getBindingAdapterPosition, which is relative to
            // this adapter even when it is wrapped by the ad adapter or a ConcatAdapter, and is -1
            // (NO_POSITION) if the row has been removed.
            holder.itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onArticleClick(view, item.article, holder.getBindingAdapterPosition());
                }
            });
        } else if (holder instanceof NativeHolder) {
            NativeHolder ho = ((NativeHolder)holder);
            NativeAdItem item = (NativeAdItem)value;
            ho.bindTo(item);
            // Rebinding after scrolling reuses an ad that is already loaded instead of requesting
            // it again.
            if (!item.isLoaded()) {
                item.load();
            }
        }
    }

    /**
     * Hosts implement both callbacks; this adapter only invokes onArticleClick.
     */
    public interface OnArticleClickListener extends ItemClickListener<SponsoredContentArticle> {
        void onArticleClick(View view, SponsoredContentArticle article, int position);

        void onItemClicked(View view, SponsoredContentArticle article, int position);
    }

    public static class HeaderItem extends ValueHolder {
        @NonNull
        public final String title;

        public HeaderItem(@NonNull String title) {
            super(TYPE_HEADER);
            this.title = title;
        }
    }

    public static class ArticleItem extends ValueHolder {
        @NonNull
        public final SponsoredContentArticle article;

        public ArticleItem(@NonNull SponsoredContentArticle article) {
            super(TYPE_ARTICLE);
            this.article = article;
        }
    }

    public static class HeaderHolder extends ViewHolder {
        private final TextView title;

        HeaderHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.title);
        }

        void bindTo(@NonNull String titleText) {
            title.setText(titleText);
        }
    }
}
