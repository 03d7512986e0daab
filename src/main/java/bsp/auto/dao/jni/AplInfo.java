package bsp.auto.dao.jni;

/**
 * Host, port and apl name of one session, filled by McsDriver.connect.
 */
public class AplInfo {

	private String hostName;

	private int port;

	private String aplName;

	/**
	 * @return Returns the hostName.
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName The hostName to set.
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return Returns the port.
	 */
	public int getPort() {
		return port;
	}

	/**
	 * @param port The port to set.
	 */
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * @return Returns the aplName.
	 */
	public String getAplName() {
		return aplName;
	}

	/**
	 * @param aplName The aplName to set.
	 */
	public void setAplName(String aplName) {
		this.aplName = aplName;
	}
}
