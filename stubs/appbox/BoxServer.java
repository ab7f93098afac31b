package appbox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app box's server, which can't be had: an HTTP server on 127.0.0.1 that answers
 * each request from the file folder/host/path, so http://en.appbox.example/api/checkNoAd.php is
 * folder/en.appbox.example/api/checkNoAd.php. Missing files get 404. The code's hosts reach it
 * through the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=its port).
 */
public class BoxServer {
	HttpServer server;

	public BoxServer(final File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
				File file = new File(new File(folder, host), exchange.getRequestURI().getPath());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
				OutputStream os = exchange.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		BoxServer server = new BoxServer(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("box server on 127.0.0.1:" + server.getPort() + " serving " + args[0]);
	}
}
