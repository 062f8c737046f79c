// Stand-in for the sticky-headers library's SectioningAdapter (not served by Maven Central): a
// RecyclerView adapter of sections, each an optional header row followed by its item rows. The
// subclass answers the section and item counts; this class maps adapter positions to them. Headers
// scroll with their rows (any LinearLayoutManager shows them); they are not pinned.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Per adapter position: {section, item index or -1 for the header}. */
    private final List<int[]> mPositions = new ArrayList<>();
    private boolean mStale = true;

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        throw new UnsupportedOperationException("onCreateItemViewHolder");
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        throw new UnsupportedOperationException("onCreateHeaderViewHolder");
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
    }

    /** The sections changed as a whole: positions are worked out again. */
    public void notifyAllSectionsDataSetChanged() {
        mStale = true;
        notifyDataSetChanged();
    }

    private List<int[]> positions() {
        if (mStale) {
            mPositions.clear();
            for (int section = 0; section < getNumberOfSections(); section++) {
                // Footers never get a row because doesSectionHaveFooter is never asked, unlike the
                // library, which adds a footer row to such a section.
                if (doesSectionHaveHeader(section)) {
                    mPositions.add(new int[]{section, -1});
                }
                for (int item = 0; item < getNumberOfItemsInSection(section); item++) {
                    mPositions.add(new int[]{section, item});
                }
            }
            mStale = false;
        }
        return mPositions;
    }

    @Override
    public int getItemCount() {
        return positions().size();
    }

    @Override
    public int getItemViewType(int position) {
        return positions().get(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type passed on is always 0 here; the library passes the user type the subclass
        // gives.
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int[] at = positions().get(position);
        if (at[1] < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], 0);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, at[0], at[1], 0);
        }
    }
}
