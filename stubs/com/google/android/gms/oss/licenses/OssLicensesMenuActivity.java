// Stand-in for play-services-oss-licenses (Google's Maven only): a plain screen that names the open-source
// libraries the app is built with, one a line.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    /**
     * A fixed list; the library lists licences gathered at build time.
     */
    private static final String LIBRARIES =
            "AndroidX (Apache 2.0)\nMaterial Components (Apache 2.0)\nGlide (BSD, MIT, Apache 2.0)\n"
            + "ExoPlayer (Apache 2.0)\nKotlin (Apache 2.0)\nOkHttp, Retrofit (Apache 2.0)\nGson (Apache 2.0)";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open-source licences");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(LIBRARIES);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
