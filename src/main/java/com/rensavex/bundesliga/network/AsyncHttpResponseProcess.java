package com.rensavex.bundesliga.network;

/**
 * Receives an answer of AsyncHttpGet on the main thread: its body, or null when the request
 * failed.
 */
public interface AsyncHttpResponseProcess {
	public void processIfResponseSuccess(String response);
}
