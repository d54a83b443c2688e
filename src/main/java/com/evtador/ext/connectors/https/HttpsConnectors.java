/*
 * Joins a server's base URL and an endpoint path into one URL at construction, then sends each
 * request through a new UrlConnectionServices for that URL and HTTP method, returning its result
 * as a map keyed by CODE and VALUE. doLogin differs from apiConnect only in passing a null auth
 * token.
 */
package com.evtador.ext.connectors.https;

import java.util.Map;

public class HttpsConnectors {
	
	public static enum SERVER {
		TEST,
		PRODUCTION,
		LOCALHOST
	}
	
	public static enum RESPONSE {
		CODE,
		VALUE
	}
		
	public static enum METHOD {
		POST,
		GET,
		PUT,
		DELETE
	}
	
	public HttpsConnectors(SERVER server, String endpoint, METHOD reqMethod) {
		if(endpoint == null) {
			throw new IllegalStateException();
		}
		// Also overwrites ConnectorUtils' shared BASE_URL with this server's value.
		String host = ConnectorUtils.getBaseUrl(server);
		if(host == null) {
			throw new IllegalArgumentException("Unsupported host");
		}
		// Make sure the endpoint is joined to the host with a slash
		if(!endpoint.startsWith("/")) {
			endpoint = "/" + endpoint;
		}
		this.API_END_POINT = host + endpoint;
		this.method = reqMethod; 
	}

	public Map<RESPONSE, String> apiConnect(String payload, String authtoken, String contentType, String accepts){
		return doConnect(payload, authtoken, contentType, accepts);
	}
	
	public Map<RESPONSE, String> doLogin(String payload, String contentType, String accepts){
		return doConnect(payload, null, contentType, accepts);
	}
	
	private Map<RESPONSE, String> doConnect(String payload, String authtoken, String contentType, String accepts){
		UrlConnectionServices connector = new UrlConnectionServices(API_END_POINT, method); 
		return connector.connectAndGetResponse(authtoken, contentType, payload, accepts);  
	}

	private METHOD method;
	private String API_END_POINT;
}
