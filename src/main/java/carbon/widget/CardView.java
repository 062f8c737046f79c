/*
 * A LinearLayout whose two-argument constructor passes the carbon_cardViewStyle theme attribute as
 * the default style, so views inflated from XML pick up card styling from the theme.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

import carbon.R;

/**
 * A LinearLayout that uses <code>carbon_cardViewStyle</code> as its default style.
 */
public class CardView extends LinearLayout {

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.carbon_cardViewStyle);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
