package com.telneza.smartac.interfaces;

/**
 * Result of a server call: status 1 with the response body on success, status 0 with the error
 * text on failure.
 */
public interface OnJSONResponseCallback {

    void onResponseFetched(int status, String response);
}
