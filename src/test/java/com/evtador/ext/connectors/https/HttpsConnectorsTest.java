/*
 * Starts the echo server in a separate JVM before any test and stops it after all, so both tests
 * share one process listening on localhost:443. The tests drive HttpsConnectors against it and
 * read the echoed method, path, Authorization header and body back from the RESPONSE map.
 */
package com.evtador.ext.connectors.https;

import static org.junit.Assert.assertEquals;

import com.evtador.ext.connectors.https.HttpsConnectors.METHOD;
import com.evtador.ext.connectors.https.HttpsConnectors.RESPONSE;
import com.evtador.ext.connectors.https.HttpsConnectors.SERVER;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HttpsConnectorsTest {
	
	@BeforeClass
	public static void startServer() throws Exception {
		// Set before any HTTPS call so the client accepts the certificate in stubs/localhost.p12,
		// the same file the server uses as its key store.
		System.setProperty("javax.net.ssl.trustStore", "stubs/localhost.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
		// The java launcher compiles and runs the single source file directly.
		server = new ProcessBuilder("java", "stubs/EchoServer.java").start();
		// The stand-in prints its line only once it listens.
		server.getInputStream().read();
	}
	
	@AfterClass
	public static void stopServer() {
		// Without this the child process keeps port 443 after the tests end.
		server.destroy();
	}
	
	@Test
	public void logsInWithoutToken() {
		Map<RESPONSE, String> response = new HttpsConnectors(SERVER.LOCALHOST, "login", METHOD.POST).doLogin("user=a", "text/plain", "text/plain");
		assertEquals("200", response.get(RESPONSE.CODE));
		// "login" was given without a slash, yet the server saw "/login"; "null" shows that no
		// Authorization header was sent.
		assertEquals("POST /login null user=a", response.get(RESPONSE.VALUE));
	}
	
	@Test
	public void callsApiWithTokenOnly() {
		HttpsConnectors connector = new HttpsConnectors(SERVER.LOCALHOST, "/items", METHOD.PUT);
		// The token arrives as a "Bearer t1" header.
		assertEquals("PUT /items Bearer t1 x", connector.apiConnect("x", "t1", "text/plain", "text/plain").get(RESPONSE.VALUE));
		// A null token sends no header, so the server answers 401.
		assertEquals("401", connector.apiConnect("x", null, "text/plain", "text/plain").get(RESPONSE.CODE));
		assertEquals("https://www.service.example", ConnectorUtils.getBaseUrl(SERVER.PRODUCTION));
	}
	
	private static Process server;
}
