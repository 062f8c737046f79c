package com.garvolor.casts.lib.ui.settings.activity

/** The FAQ page: the same web page screen. */
typealias FaqActivity = WebViewActivity
