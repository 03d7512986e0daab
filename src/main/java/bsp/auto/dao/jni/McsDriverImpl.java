package bsp.auto.dao.jni;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

/**
 * The driver that DriverManager finds for jdbc:bspmcs URLs; it opens and ends each session through
 * AutoServerAPI.
 */
public class McsDriverImpl extends McsDriver {

	static {
		try {
			DriverManager.registerDriver(new McsDriverImpl());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	protected boolean onConnect(AplHandler aplHandler,JniStatus jniStatus) {
		return AutoServerAPI.connect(aplHandler, jniStatus);
	}

	protected void onClose(AplHandler aplHandler,JniStatus jniStatus) {
		AutoServerAPI.discon(aplHandler, jniStatus);
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
