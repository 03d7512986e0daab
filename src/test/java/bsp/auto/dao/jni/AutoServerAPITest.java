/*
 * Connects one session to a loopback socket, then calls every int-returning method of
 * AutoServerAPI by reflection and expects success from each. Arguments are built from parameter
 * types alone. After disconnecting, it checks that a request reports the lost session through its
 * status.
 */
package bsp.auto.dao.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bsp.auto.dto.NetworkProcessCommandDto;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.Test;

public class AutoServerAPITest {

	/**
	 * Each request must bind to the native library under its name and argument order, which JNI
	 * only checks at the first call.
	 */
	@Test
	public void everyRequestBindsAndReportsTheSession() throws Exception {
		// Port 0 asks the system for a free port. The socket only has to accept the connection,
		// since the test sends no protocol.
		try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			AplInfo info = new AplInfo();
			info.setHostName("localhost");
			info.setPort(server.getLocalPort());
			AplHandler handler = new AplHandler();
			handler.setInfo(info);
			handler.setSystemId("1");
			assertTrue(AutoServerAPI.connect(handler, new JniStatus()));

			int requests = 0;
			for (Method method : AutoServerAPI.class.getDeclaredMethods()) {
				// connect, discon and isConnected return boolean, so this skips them.
				if (method.getReturnType() != int.class) {
					continue;
				}
				JniStatus status = new JniStatus(-1, -1);
				Class<?>[] types = method.getParameterTypes();
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					// Any other parameter type needs a public no-argument constructor.
					args[i] = types[i] == JniStatus.class ? status
							: types[i] == AplHandler.class ? handler : types[i].getDeclaredConstructor().newInstance();
				}
				assertEquals(method.getName(), JniStatus.ST_SUCCESS, method.invoke(null, args));
				assertEquals(method.getName(), JniStatus.ST_SUCCESS, status.getErrorCode());
				requests++;
			}
			// A change in the number of int-returning methods changes this count.
			assertEquals(85, requests);

			assertTrue(AutoServerAPI.discon(handler, new JniStatus()));
			JniStatus status = new JniStatus();
			AutoServerAPI.start(status, new NetworkProcessCommandDto(), handler);
			// After discon, the call still returns, but the status carries the disconnect code.
			assertEquals(JniStatus.ST_AP_SERVER_DISCON_4, status.getErrorCode());
		}
	}
}
