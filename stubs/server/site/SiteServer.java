// Stand-in for the websites that the app reads: an HTTP server on loopback that the app's JVM
// uses as its HTTP proxy, so that the code's fixed http:// addresses stay. http://HOST/PATH is
// served from the file FOLDER/HOST/PATH ("/" is index.html, the query is ignored), 404 otherwise.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class SiteServer {
	/** The folder served; a test may point it at pages of its own. */
	public File folder;

	private HttpServer server;

	/**
	 * Starts serving folder and points this JVM's HTTP proxy at it.
	 */
	public SiteServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				URI uri = exchange.getRequestURI();
				String path = uri.getPath().endsWith("/") ? uri.getPath() + "index.html" : uri.getPath();
				File file = new File(new File(SiteServer.this.folder, String.valueOf(uri.getHost())), path);
				if (file.isFile()) {
					byte[] body = Files.readAllBytes(file.toPath());
					// Sends no Content-Type or other headers, which a real site's response would
					// carry.
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}
}
