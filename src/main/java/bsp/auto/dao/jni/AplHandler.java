package bsp.auto.dao.jni;

/**
 * One session with the job server, passed to every call in AutoServerAPI; the native library
 * reads it through the getters.
 */
public class AplHandler {

	private AplInfo info;

	private String systemId;

	/**
	 * @return Returns the info.
	 */
	public AplInfo getInfo() {
		return info;
	}

	/**
	 * @param info The info to set.
	 */
	public void setInfo(AplInfo info) {
		this.info = info;
	}

	/**
	 * @return Returns the systemId.
	 */
	public String getSystemId() {
		return systemId;
	}

	/**
	 * @param systemId The systemId to set.
	 */
	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}
}
