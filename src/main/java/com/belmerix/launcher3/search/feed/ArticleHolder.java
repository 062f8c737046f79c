/*
 * Binds one sponsored article to a recycled list row: the headline is always rendered from HTML,
 * while the summary, image and tag badges are shown or hidden depending on what the article
 * carries. Views are looked up once in the constructor and reused on every bind, so each bind sets
 * the visibility of every optional view explicitly.
 */
package com.belmerix.launcher3.search.feed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.home.cobalt.podcasts.R;
import com.belmerix.spoco.SponsoredContentArticle;

import java.util.List;

class ArticleHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private final TextView headline;
    private final TextView summary;
    private final LinearLayout tagsLayout;
    private final TextView newTag;
    private final TextView hotTag;
    private final TextView trendingTag;

    ArticleHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(android.R.id.icon);
        headline = itemView.findViewById(android.R.id.title);
        summary = itemView.findViewById(android.R.id.summary);
        tagsLayout = itemView.findViewById(R.id.tags);
        newTag = itemView.findViewById(R.id.tag_new);
        hotTag = itemView.findViewById(R.id.tag_hot);
        trendingTag = itemView.findViewById(R.id.tag_trending);
    }

    public void bind(RequestManager requestManager, SponsoredContentArticle article) {
        String headlineText = article.headline;
        headline.setText(Html.fromHtml(headlineText));

        String summaryText = article.description;
        // The summary is hidden when it is empty or made only of word characters, so a lone token
        // such as "abc" counts as absent, while "Read more." with its space and dot is shown.
        if (TextUtils.isEmpty(summaryText) || summaryText.matches("\\w*")) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setText(Html.fromHtml(summaryText));
            summary.setVisibility(View.VISIBLE);
        }

        String imageUrl = article.image;
        // Same test as the summary: a value with no punctuation is not treated as an image
        // address, whereas any URL contains ':' or '/' and passes.
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.matches("\\w*")) {
            if (imageUrl.startsWith("//")) {
                // A protocol-relative address starting with "//" gets "https:" prepended before
                // Glide loads it into the icon.
                imageUrl = "https:" + imageUrl;
            }
            requestManager.load(imageUrl).into(icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        List<String> tags = article.tags;
        // tags is read without a null check, so the article must supply a list. All three badges
        // are reset to GONE first because the holder may still show badges from a previous
        // article; each recognised tag then turns its badge on. Unknown tags are ignored and
        // duplicates are harmless, so a list of only unknown tags leaves an empty but visible tags
        // row.
        if (!tags.isEmpty()) {
            newTag.setVisibility(View.GONE);
            hotTag.setVisibility(View.GONE);
            trendingTag.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.VISIBLE);
            for (String tag : tags) {
                switch (tag) {
                    case "hot": {
                        hotTag.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "new": {
                        newTag.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "trending": {
                        trendingTag.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else {
            tagsLayout.setVisibility(View.GONE);
        }
    }
}
