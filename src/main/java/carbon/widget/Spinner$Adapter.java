/*
 * Supplies a Spinner's popup list from an array of strings. It inflates carbon_popup_row for each
 * row and writes the string at that position into the holder's text view.
 */
package carbon.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.R;

public class Spinner$Adapter extends RecyclerView.Adapter<Spinner$ViewHolder, String> {
        /**
         * Starts empty, so the list shows no rows until setItems is called.
         */
        private String[] items = new String[]{};

        @Override
        public int getItemCount() {
            return items.length;
        }

        /**
         * Keeps the given array reference and refreshes every row. A null array would make
         * getItemCount throw.
         */
        public void setItems(String[] items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public void onBindViewHolder(Spinner$ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The position indexes the same array that getItem and getItemCount read.
            holder.tv.setText(items[position]);
        }

        @Override
        public Spinner$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.carbon_popup_row, parent, false);
            return new Spinner$ViewHolder(v);
        }
    }
