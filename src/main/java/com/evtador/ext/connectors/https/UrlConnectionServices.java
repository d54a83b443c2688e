/*
 * Sends one request per call to a stored URL and method, and returns the status code and body text
 * in a map keyed by RESPONSE; each call opens a new connection, so one instance can be reused for
 * many requests.
 */
package com.evtador.ext.connectors.https;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.evtador.ext.connectors.https.HttpsConnectors.RESPONSE;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

public class UrlConnectionServices {
	
	public UrlConnectionServices(String url, HttpsConnectors.METHOD method) {
		this.url = url;
		this.method = method;
	}
	
	public Map<RESPONSE, String> connectAndGetResponse(String authtoken, String contentType, String payload, String accepts) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method.name());
			// With a null token, no Authorization header is sent at all.
			if(authtoken != null) {
				connection.setRequestProperty("Authorization", "Bearer " + authtoken);
			}
			connection.setRequestProperty("Content-Type", contentType);
			connection.setRequestProperty("Accept", accepts);
			if(payload != null) {
				connection.setDoOutput(true);
				connection.getOutputStream().write(payload.getBytes(UTF_8));
			}
			int code = connection.getResponseCode();
			Map<RESPONSE, String> response = new EnumMap<>(RESPONSE.class);
			response.put(RESPONSE.CODE, String.valueOf(code));
			// From 400 up the body is on the error stream, because getInputStream throws an
			// IOException there; a 401 with no body can give null, which is stored as an empty
			// string.
			InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
			response.put(RESPONSE.VALUE, body == null ? "" : new String(body.readAllBytes(), UTF_8));
			return response;
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	private HttpsConnectors.METHOD method;
	private String url;
}
