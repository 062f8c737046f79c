package com.belmerix.common_library.networking

import java.io.IOException
import retrofit2.Response
import app.ads.Logger

/**
 * Chosen outside the HTTP status range so a missing body can't be mistaken for a real server code.
 */
internal const val MISSING_BODY = 999

/**
 * Runs a Retrofit call and maps the result: a body becomes Success, a missing body or
 * an unsuccessful status becomes Failure, and an I/O error becomes Exception.
 */
internal suspend fun <T> safeCall(
    call: suspend () -> Response<T>
): ApiResponse<T> {
    // Only IOException is caught; other throwables, including coroutine cancellation, propagate to
    // the caller.
    return try {
        val response = call.invoke()
        val body = response.body()
        if (response.isSuccessful) {
            // A 2xx with a null body, such as a 204, is reported as Failure(MISSING_BODY), not
            // Success.
            body?.let {
                ApiResponse.Success(it)
            } ?: ApiResponse.Failure(MISSING_BODY)
        } else {
            val message = "Api call failed with code ${response.code()}"
            Logger.log(message)
            ApiResponse.Failure(response.code())
        }
    } catch (e: IOException) {
        Logger.logException(e)
        ApiResponse.Exception(e)
    }
}
