/*
 * Adapts Retrofit methods declared to return LiveData<DataResult<T>>: the LiveData enqueues the
 * call on its first activation and posts one DataResult. Other return types get null, so Retrofit
 * tries its next adapter factory.
 */
package com.belmerix.launcher3.data

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/** Lets a Retrofit service return `LiveData<DataResult<T>>`: the call runs once, when the LiveData is first observed. */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Any other LiveData payload, or a raw DataResult with no type argument, fails here when
        // the service method is set up.
        require(getRawType(resultType) == DataResult::class.java && resultType is ParameterizedType) {
            "LiveData must hold a DataResult<T>"
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resultType))
    }

    private class LiveDataCallAdapter<T>(private val type: Type) : CallAdapter<T, LiveData<DataResult<T>>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): LiveData<DataResult<T>> = object : LiveData<DataResult<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // Only the first activation enqueues, since a Retrofit Call runs once; later
                // observers see the posted result.
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        // A 404 becomes IOException "HTTP 404". A 2xx response with an empty body
                        // gives null data, so isSuccessful is false.
                        postValue(if (response.isSuccessful) DataResult(response.body())
                                  else DataResult(null, IOException("HTTP ${response.code()}")))
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postValue(DataResult(null, t))
                    }
                })
            }
        }
    }
}
