/*
 * A caller's example: opens a session through the driver, makes two requests on its handler and
 * closes it. Run as the README says, with the URL as its argument.
 */
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dao.jni.McsConnectionImpl;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.NetworkProcessCommandDto;
import java.sql.Connection;
import java.sql.DriverManager;

public class Example {

	public static void main(String[] args) throws Exception {
		Connection conn = DriverManager.getConnection(args[0]);
		AplHandler handler = ((McsConnectionImpl) conn).getAplHandler();
		System.out.println("system id " + handler.getSystemId() + ", apl name " + handler.getInfo().getAplName());

		JniStatus status = new JniStatus();
		int result = AutoServerAPI.refreshJobInfo(status, new JobResultDto(), handler);
		System.out.println("refreshJobInfo returned " + result + ", error code " + status.getErrorCode());
		status = new JniStatus();
		result = AutoServerAPI.start(status, new NetworkProcessCommandDto(), handler);
		System.out.println("start returned " + result + ", error code " + status.getErrorCode());

		conn.close();
		System.out.println("isConnected after close: " + AutoServerAPI.isConnected(handler, new JniStatus()));
	}
}
