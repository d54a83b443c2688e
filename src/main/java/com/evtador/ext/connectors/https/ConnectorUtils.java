/*
 * Maps a SERVER value to a base URL held in the shared static BASE_URL; the no-argument getter
 * returns whatever the last getBaseUrl(SERVER) call set.
 */
package com.evtador.ext.connectors.https;

public class ConnectorUtils {
	
	private static void setBaseUrl(HttpsConnectors.SERVER server) {
		if(server.equals(HttpsConnectors.SERVER.TEST)) {
			BASE_URL = "https://www-test.service.example";
		} else if(server.equals(HttpsConnectors.SERVER.PRODUCTION)) {
			BASE_URL = "https://www.service.example";
		} else if(server.equals(HttpsConnectors.SERVER.LOCALHOST)) {
			BASE_URL = "https://localhost";
		} else {
			// Unmatched values yield null, while a null server throws NullPointerException at the
			// first equals call.
			BASE_URL = null;
		}
	}
	
	public static String getBaseUrl(HttpsConnectors.SERVER server) {
		setBaseUrl(server);
		return ConnectorUtils.BASE_URL;
	}
	
	protected static String getBaseUrl() {
		return ConnectorUtils.BASE_URL;
	}
	
	public static String BASE_URL; 
	
}
