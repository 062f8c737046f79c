/*
 * Result of an API call: a decoded value, an HTTP failure code, or a caught exception.
 */
package com.belmerix.common_library.networking

sealed class ApiResponse<T> {
    class Success<T>(val data: T) : ApiResponse<T>()
    class Failure<T>(val code: Int) : ApiResponse<T>()
    class Exception<T>(val exception: java.lang.Exception) : ApiResponse<T>()
}
