package util;

/**
 * Implemented by the Application: the base URL of the video API.
 */
public interface BaseUrlProvider {
	/**
	 * Retrofit rejects a base URL without a trailing slash.
	 */
	String baseUrl();
}
