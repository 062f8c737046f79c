package app.ads

/** Glide's load target, under the name the image listeners use. */
typealias ImageTarget<T> = com.bumptech.glide.request.target.Target<T>
