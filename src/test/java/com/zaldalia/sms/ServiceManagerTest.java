/*
 * Runs the whole service in-process against a local HTTP server on port 8800, which records each
 * request's method, URI and body in a queue. The tests drive the service through an RMI lookup on
 * port 1099. The assertions hold only when sms.properties sets rmi.port to 1099, points sms.url
 * and mms.url at /sms and /mms on that server, and maps user demo to demo123. Each test reads back
 * the requests it caused through next.
 */
package com.zaldalia.sms;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import com.zaldalia.sms.adapter.RmiAdapter;
import com.zaldalia.sms.adapter.RmiAdapterImpl_Stub;
import com.zaldalia.sms.util.Common;

import java.net.InetSocketAddress;
import java.rmi.ServerException;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServiceManagerTest {

	private static BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private static RmiAdapter adapter;

	@BeforeClass
	public static void start() throws Exception {
		HttpServer gateway = HttpServer.create(new InetSocketAddress("localhost", 8800), 0);
		gateway.createContext("/", exchange -> {
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
					+ new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			// A length of -1 means no response body, so the service's getResponseCode returns
			// promptly with 200.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		gateway.start();
		ServiceManager.main(new String[0]);
		adapter = (RmiAdapter) LocateRegistry.getRegistry(1099).lookup("RmiAdapter");
	}

	private static String next() throws InterruptedException {
		// Returns null after ten seconds, so a missing request fails the assertion instead of
		// hanging the test.
		return received.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void isValidGoesThroughTheSkeleton() throws Exception {
		assertTrue(adapter instanceof RmiAdapterImpl_Stub);
		assertTrue(adapter.isValid("demo", "demo123"));
		assertFalse(adapter.isValid("demo", "wrong"));
	}

	@Test
	public void sendSmsSendsEachMessage() throws Exception {
		adapter.sendSms("<sms username=\"demo\" password=\"demo123\"><message mobile=\"13800000001\">Hello you &amp; me</message>"
				+ "<message mobile=\"13800000002\">Hi</message></sms>");
		// URLEncoder turns each space into + and the parsed & into %26.
		assertEquals("GET /sms?to=13800000001&text=Hello+you+%26+me\n", next());
		assertEquals("GET /sms?to=13800000002&text=Hi\n", next());
	}

	@Test
	public void xmlRules() {
		assertFalse(Common.xml2ShortMessage("<sms username=\"demo\" password=\"x\"><message mobile=\"1\">a</message></sms>")[0].isAuthed());
		assertNull(Common.xml2ShortMessage("not xml"));
		assertNull(Common.xml2ShortMessage("<sms username=\"demo\" password=\"demo123\"/>"));
	}

	@Test
	public void sendMMSPostsOneMultipart() throws Exception {
		adapter.sendMMS("demo", "demo123", new String[] {"13800000001", "13800000002"}, "News", new ArrayList(List.of("a.txt", "b.txt")),
				new ArrayList(List.of("hello world".getBytes(), "bye".getBytes())), new ArrayList(List.of(5, 3)));
		// Lengths 5 and 3 cut "hello world" to "hello" while "bye" goes out whole, and the comma
		// between the recipients is encoded as %2C.
		String request = next();
		assertTrue(request, request.startsWith("POST /mms?to=13800000001%2C13800000002&subject=News\n"));
		assertTrue(request, request.contains("name=\"a.txt\"\r\n\r\nhello\r\n") && request.contains("name=\"b.txt\"\r\n\r\nbye\r\n"));
		// A names entry that is not a String, given with empty contents and lengths, must come
		// back from the remote side as a ServerException.
		assertThrows(ServerException.class, () -> adapter.sendMMS("demo", "demo123", new String[0], "x", new ArrayList(List.of(new Date())),
				new ArrayList(), new ArrayList()));
	}
}
