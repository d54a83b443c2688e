// Stand-in for the back end over HTTPS on localhost:443: echoes a request, or sends an empty 401 if it has no token.
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.net.InetSocketAddress;
import javax.net.ssl.SSLContext;

public class EchoServer {
	
	public static void main(String[] args) throws Exception {
		System.setProperty("javax.net.ssl.keyStore", "stubs/localhost.p12");
		System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
		HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			boolean denied = auth == null && !path.equals("/login");
			byte[] body = denied ? new byte[0] : (exchange.getRequestMethod() + " " + path + " " + auth + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
			exchange.sendResponseHeaders(denied ? 401 : 200, denied ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("Listening on https://localhost");
	}
}
