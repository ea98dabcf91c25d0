/*
 * Callback for ModelManager fetches; onSuccess gets the raw response string.
 */
package com.rensavex.bundesliga.modelmanager;

public interface ModelManagerListener {
	public void onSuccess(Object response);
	public void onError();
}
