// Stand-in for the Carbon UI library (not served from Maven Central): its adapter base, which knows its
// items by position.
package carbon.widget;

import androidx.annotation.NonNull;

public class RecyclerView {
    private RecyclerView() {
    }

    public abstract static class Adapter<VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder, I>
            extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {

        public abstract I getItem(int position);

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
        }
    }
}
