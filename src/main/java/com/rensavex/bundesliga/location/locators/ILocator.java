/*
 * Contract for resolving a country code from an Android Context.
 */
package com.rensavex.bundesliga.location.locators;

import android.content.Context;

public interface ILocator {
	public String getCountry(Context context);
}
