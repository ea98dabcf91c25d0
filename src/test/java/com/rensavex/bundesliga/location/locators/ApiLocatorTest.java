/*
 * Checks ApiLocator.getCountry against the league server's data. A country code is expected while
 * the server's countries table holds this machine's address. Null is expected when the server is
 * down or the table is emptied. It needs no Robolectric runner but relies on AppTest to start the
 * server on the proxy port.
 */
package com.rensavex.bundesliga.location.locators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rensavex.bundesliga.AppTest;
import com.rensavex.bundesliga.stub.LeagueServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ApiLocatorTest extends AppTest {

	@Test
	public void countryOfThisMachineFromTheTable() {
		assertEquals("DE", new ApiLocator().getCountry(null));
	}

	@Test
	public void nullWhenTheTableLacksTheAddressOrNoServerAnswers() throws Exception {
		// With the server stopped the lookup gets no answer and must return null.
		server.stop();
		assertNull(new ApiLocator().getCountry(null));

		// Copies the configured data file with an empty countries array and restarts the server on
		// that copy.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty(LeagueServer.DATA_PROPERTY))),
				StandardCharsets.UTF_8)).put("countries", new JSONArray());
		File file = File.createTempFile("league", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		server = LeagueServer.start(PORT, file.getPath());
		assertNull(new ApiLocator().getCountry(null));
	}
}
