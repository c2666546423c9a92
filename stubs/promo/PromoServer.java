/*
 * Stand-in for the promo server, which cannot be reached here: serves the files under a folder
 * (stubs/promo-host by default) over HTTP with the JDK's built-in server.
 * Start: java -cp target/classes promo.PromoServer [port] [folder]
 */
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class PromoServer implements HttpHandler {

	final File root;

	PromoServer(File root) {
		this.root = root;
	}

	public static HttpServer start(int port, File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new PromoServer(root));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(root, exchange.getRequestURI().getPath());
		boolean found = file.isFile();
		byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type",
				file.getName().endsWith(".json") ? "application/json" : found ? "image/png" : "text/plain");
		exchange.sendResponseHeaders(found ? 200 : 404, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		File root = new File(args.length > 1 ? args[1] : "stubs/promo-host");
		start(port, root);
		System.out.println("Promo stand-in serving " + root + " on http://127.0.0.1:" + port);
	}
}
