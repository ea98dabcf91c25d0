/*
 * Finds the device's country code by requesting the ip-api.com JSON service over HTTP and reading
 * its "countryCode" field.
 */
package com.rensavex.bundesliga.location.locators;

import android.content.Context;

import com.rensavex.bundesliga.utils.IOUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ApiLocator implements ILocator {

	@Override
	public String getCountry(Context context) {
		// The Context is not used. Any failure, whether from the network, the stream or the JSON,
		// becomes null.
		try{ return getCountry(); } catch(Exception e){ return null; } 
	}
	
	private String getCountry() throws Exception
	{
		HttpURLConnection conn=null;
		URL url = new URL("http://ip-api.com/json");
		try
		{
			conn = (HttpURLConnection) url.openConnection();
			String resp = IOUtils.toString(conn.getInputStream(), conn.getContentEncoding());
			JSONObject jObject = new JSONObject(resp);
			return jObject.getString("countryCode");
		}
		finally
		{
			// The finally block disconnects even when reading or parsing throws.
			if(conn!=null)
				conn.disconnect();
		}
	}

}
