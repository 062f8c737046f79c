/*
 * Wraps one popup row and looks up its carbon_itemText child once, so binding only sets text.
 */
package carbon.widget;

import android.view.View;

import carbon.R;

public class Spinner$ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        TextView tv;

        public Spinner$ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.carbon_itemText);
        }
    }
