/*
 * Opens a web page whose title and URL arrive as intent extras. createIntent writes them under
 * EXTRA_TITLE and EXTRA_URL, and onCreate reads them back into the toolbar and the web view.
 */
package com.garvolor.casts.lib.ui.settings.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvolor.casts.lib.databinding.PodcastActivityWebViewBinding

/** Shows one web page (the FAQ, the terms) under a toolbar with its title and a back arrow. */
open class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PodcastActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Without a URL extra, the web view stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"

        /**
         * The intent always targets WebViewActivity, whichever activity builds it, and the title
         * may be null.
         */
        fun createIntent(activity: Activity, title: String?, url: String): Intent =
            Intent(activity as Context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
    }
}
