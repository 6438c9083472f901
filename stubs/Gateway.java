// Stand-in for the operator's SMS/MMS gateway, which can't be had here: listens on localhost:8800,
// prints each request's path, decoded query and body, answers 200 and delivers nothing.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class Gateway {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8800), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
					+ (query == null ? "" : URLDecoder.decode(query, "UTF-8")));
			System.out.println(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}
}
