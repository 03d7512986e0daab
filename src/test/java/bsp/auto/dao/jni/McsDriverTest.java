/*
 * Opens JDBC connections through DriverManager to a loopback socket. It checks that session ids
 * are taken lowest-free from 10, that closing frees an id and that a repeated close is harmless.
 * It also checks that an unreachable host raises SQLException and that foreign or out-of-range
 * URLs are declined.
 */
package bsp.auto.dao.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import org.junit.Test;

public class McsDriverTest {

	private static String url(ServerSocket server) {
		// The apl name is the upper-cased path with the system id appended, so "cpu30l2" with id
		// 10 gives "CPU30L210".
		return "jdbc:bspmcs://localhost:" + server.getLocalPort() + "/cpu30l2";
	}

	private static AplHandler handler(Connection conn) {
		return ((McsConnectionImpl) conn).getAplHandler();
	}

	private static ServerSocket listen() throws Exception {
		return new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	}

	@Test
	public void sessionsTakeTheLowestFreeId() throws Exception {
		try (ServerSocket server = listen()) {
			Connection first = DriverManager.getConnection(url(server));
			Connection second = DriverManager.getConnection(url(server));
			// This holds only while no other session is open, so each test closes all it opens.
			assertEquals("10", handler(first).getSystemId());
			assertEquals("CPU30L210", handler(first).getInfo().getAplName());
			assertEquals("11", handler(second).getSystemId());
			assertEquals("CPU30L211", handler(second).getInfo().getAplName());
			assertTrue(AutoServerAPI.isConnected(handler(first), new JniStatus()));
			assertTrue(AutoServerAPI.isConnected(handler(second), new JniStatus()));

			first.close();
			assertTrue(first.isClosed());
			assertFalse(AutoServerAPI.isConnected(handler(first), new JniStatus()));
			// Id 10 was freed by the close of first, so it is the lowest free id again, ahead of
			// 12.
			Connection third = DriverManager.getConnection(url(server));
			assertEquals("10", handler(third).getSystemId());

			// A second close must not end the session that has taken its id since.
			first.close();
			// The second close of first must leave third, now holding id 10, connected.
			assertTrue(AutoServerAPI.isConnected(handler(third), new JniStatus()));
			third.close();
			second.close();
		}
	}

	@Test
	public void refusedAndForeignUrls() throws Exception {
		String refused;
		try (ServerSocket closed = listen()) {
			// The socket is closed when the try block ends, so nothing listens on this port
			// afterwards.
			refused = url(closed);
		}
		try (ServerSocket server = listen()) {
			try {
				DriverManager.getConnection(refused);
				fail("connected where nothing listens");
			} catch (SQLException expected) {
			}
			Connection conn = DriverManager.getConnection(url(server));
			assertEquals("10", handler(conn).getSystemId());
			conn.close();

			Driver driver = DriverManager.getDriver(url(server));
			// The second URL has the right scheme, but its port is beyond both the port range and
			// the int range.
			for (String url : new String[] {"jdbc:other://localhost:20089/CPU30L2", "jdbc:bspmcs://localhost:99999999999/CPU30L2"}) {
				assertFalse(url, driver.acceptsURL(url));
				// JDBC drivers return null from connect for URLs they do not handle.
				assertNull(url, driver.connect(url, new Properties()));
			}
		}
	}
}
