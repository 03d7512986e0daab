package bsp.auto.dao.jni;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class McsDriver implements Driver {
	
	/*
	 * jdbc:bspmcs://127.0.0.1:20089/CPU30L2
	 */

	protected Pattern urlPattern = Pattern.compile("^jdbc:bspmcs://([^:/]+):(\\d{1,5})/(\\w+)$");

	/**
	 * Ids start at 10, and connectionNo is the next never-issued number, so reserve first reuses
	 * freed ids below it. Example: with 10, 11 and 12 issued and 11 cancelled, the next reserve
	 * returns 11 and leaves connectionNo at 13.
	 */
	protected long startConnectionNo = 10;

	protected long connectionNo = startConnectionNo;

	protected long activeConnections = 0;

	/*
	 * <System-ID,Connect>
	 */
	protected HashMap<String, Connection> connectionList = new HashMap<String, Connection>();

	protected abstract boolean onConnect(AplHandler aplHandler,JniStatus jniStatus);

	protected abstract void onClose(AplHandler aplHandler,JniStatus jniStatus);

	public boolean acceptsURL(String url) throws SQLException {

		Matcher m = urlPattern.matcher(url);
		
		return m.matches();

	}

	public Connection connect(String url, Properties connectionProperties) throws SQLException {

		if (!this.acceptsURL(url)) {
			return null;
		}
		
		
		Matcher m = urlPattern.matcher(url);

		/*
		 *  group(1)  host
		 *  group(2)  port
		 *  group(3)  apl
		 */
		if (!m.matches()) {
			return null;
		}

		String host = m.group(1);
		int port = Integer.parseInt(m.group(2));
		// The upper-cased name plus the system id forms the application name; for example, cpu30l2
		// with id 10 gives CPU30L210.
		String apl = m.group(3).toUpperCase();

		AplHandler aplHandler = new AplHandler();

		String systemId = this.reserve();
		if ("".equals(systemId)) {
			throw new SQLException();
		}

		AplInfo info = new AplInfo();
		info.setHostName(host);
		info.setPort(port);
		info.setAplName(apl + systemId);
		aplHandler.setInfo(info);

		aplHandler.setSystemId(systemId);
		JniStatus status = new JniStatus();
		boolean isSuccess = this.onConnect(aplHandler,status);

		if (isSuccess && status.getErrorCode() == JniStatus.ST_SUCCESS) {
			Connection conn = new McsConnectionImpl(this, aplHandler);
			this.regist(systemId, conn);
			return conn;
		} else {
			this.cancel(systemId);
			throw new SQLException();
		}

	}

	public void delete(AplHandler aplHandler) {

		JniStatus status = new JniStatus();
		this.onClose(aplHandler,status);
		this.cancel(aplHandler.getSystemId());
	}

	protected String reserve() {

		synchronized (this) {

			for (long i = startConnectionNo; i < connectionNo; i++) {
				String key = String.valueOf(i);
				if (!this.connectionList.containsKey(key)) {
					// A null value marks an id as reserved but not yet connected. cancel
					// decrements activeConnections only for ids holding a real Connection, so a
					// failed connect leaves the count unchanged.
					this.connectionList.put(key, null);
					return key;
				}
			}

			String key = String.valueOf(connectionNo);
			this.connectionList.put(key, null);
			connectionNo++;
			return key;
		}
	}

	protected void cancel(String systemId) {

		synchronized (this) {
			if (this.connectionList.containsKey(systemId)) {
				if (this.connectionList.get(systemId) != null) {
					this.activeConnections--;
				}
				this.connectionList.remove(systemId);
			}
		}
	}

	protected void regist(String systemId, Connection conn) {

		synchronized (this) {
			this.connectionList.put(systemId, conn);
			this.activeConnections++;
		}
	}

	public int getMajorVersion() {

		return 0;
	}

	public int getMinorVersion() {
		return 0;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties properties) throws SQLException {
		return null;
	}

	public boolean jdbcCompliant() {
		return false;
	}
}
