// Stand-in for the Mintegral SDK's media view (the SDK is not served): an empty frame, as no Mintegral ad
// ever fills here.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
