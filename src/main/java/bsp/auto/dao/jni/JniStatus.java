package bsp.auto.dao.jni;

import java.io.Serializable;

/**
 * Error code and detail pair passed to every native call in AutoServerAPI. The fixed
 * serialVersionUID keeps serialized instances readable only while the field layout stays
 * compatible.
 */
public class JniStatus implements Serializable {

	/**
	 * 正常終了
	 */
	public static final int ST_SUCCESS = 0;
	/**
	 * Agent切断
	 */
	public static final int ST_AGENT_DISCON = 5;
	/**
	 * APServer切断
	 */
	public static final int ST_AP_SERVER_DISCON_4 = 4;
	/**
	 * Agent time out
	 */
	public static final int ST_AGENT_TIMEOUT = 6;
	/**
	 * APServer切断
	 */
	public static final int ST_AP_SERVER_DISCON_7 = 7;

	/**
	 * シリアルバージョンID
	 */
	private static final long serialVersionUID = -9028019854605740498L;

	private int errorCode;

	private int errorDetail;

	/**
	 * Both fields start at 0, the same value as ST_SUCCESS.
	 */
	public JniStatus() {
		this(ST_SUCCESS, 0);
	}

	public JniStatus(int errorCode, int errorDetail) {
		this.errorCode = errorCode;
		this.errorDetail = errorDetail;
	}

	/**
	 * @return Returns the errorCode.
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode The errorCode to set.
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return Returns the errorDetail.
	 */
	public int getErrorDetail() {
		return errorDetail;
	}

	/**
	 * @param errorDetail The errorDetail to set.
	 */
	public void setErrorDetail(int errorDetail) {
		this.errorDetail = errorDetail;
	}
}
