package com.belmerix.launcher3.ext

import android.net.Uri

/** The query parameters of a link. */
object UriParams {
    /** Each query parameter of [uri] with its first value; null for a link that can't carry a query. */
    @JvmStatic
    fun getParams(uri: Uri): Map<String, String>? {
        // Opaque links such as "mailto:" throw on query access, hence the early null.
        if (!uri.isHierarchical) return null
        // A repeated key keeps its first value, and a key with no value maps to "". For example,
        // "?a=1&a=2&b" gives a=1, b="".
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }
}
