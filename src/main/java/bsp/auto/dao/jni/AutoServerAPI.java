/*
 * Declares the Java side of a native library: every operation is a static native method whose body
 * lives in the library loaded by the static initializer, so the class keeps no Java state of its
 * own. Four connection calls take an AplHandler and a JniStatus and return a boolean. The
 * remaining calls take a JniStatus first, usually one DTO, and the AplHandler last, and return an
 * int. The AplHandler is the only per-connection argument; McsDriver fills one with host, port,
 * application name and system id. The JniStatus is a mutable holder of errorCode and errorDetail.
 */
package bsp.auto.dao.jni;

import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.TimerQueueInfoDto;

/**
 * Each method is bound through JNI to an exported native function whose name is derived from the
 * package, class and method name, for example Java_bsp_auto_dao_jni_AutoServerAPI_connect.
 * Renaming or moving this class or any method therefore breaks that binding, which surfaces as
 * UnsatisfiedLinkError.
 */
public class AutoServerAPI {
	
	/**
	 * Argument order here is handler first and status second, the reverse of the int-returning
	 * calls below. The native function receives arguments by position, so swapping them in Java
	 * without changing the library hands it the wrong objects. The boolean result and the status's
	 * errorCode are separate signals: McsDriver.connect accepts a connection only when its connect
	 * hook returns true and errorCode equals ST_SUCCESS.
	 */
	public native static boolean connect(AplHandler aplhandler,JniStatus status);
	public native static boolean discon(AplHandler aplhandler,JniStatus status);
	public native static boolean isConnected(AplHandler aplhandler,JniStatus status);
	public native static boolean testconnect(AplHandler aplhandler,JniStatus status);
	/**
	 * From here on each call takes the status first, its DTO second and the handler last. The int
	 * result is returned straight from native code and is not interpreted anywhere in this class.
	 * A JniStatus built with the no-argument constructor starts at ST_SUCCESS with detail 0;
	 * McsDriver builds a fresh one for its connect and close hooks.
	 */
	public native static int updateNetworkDefine(JniStatus status, NetworkDefineDto networkDefineDto, AplHandler aplhandler);
	public native static int simulationStart(JniStatus status, SimulateDemandDto simulationDemandDto, AplHandler aplhandler);
	public native static int replicate(JniStatus status, ReplicateHistoryDto replicateHistoryDto, AplHandler aplhandler);
	public native static int updateHolidayInfo(JniStatus status, HolidayInfoDto holidayInfoDto, AplHandler aplhandler);
	public native static int updateHolidayDef(JniStatus status, HolidayDefDto holidayDefDto, AplHandler aplhandler);
	public native static int updateMasterPrecedeNetworkDefine(JniStatus status, MasterPrecedeNetworkDto masterPrecedeNetworkDto, AplHandler aplhandler);
	public native static int referMonitorInfo(JniStatus status, MonitorDto monitorDto, AplHandler aplhandler);
	public native static int updateMonitorInfo(JniStatus status, MonitorDto monitorDto, AplHandler aplhandler);
	/**
	 * changeCharSet takes the same MonitorDto type as referMonitorInfo and updateMonitorInfo, so a
	 * field added to that DTO for one of these three calls is visible to all three.
	 */
	public native static int changeCharSet(JniStatus status, MonitorDto monitorDto, AplHandler aplhandler);

	/**
	 * The four log deletions each take their own log DTO type and are separate native symbols, so
	 * the native side tells them apart by function rather than by any field.
	 */
	public native static int deleteCommandLog(JniStatus status, CommandLogDto commandLogDto, AplHandler aplhandler);
	public native static int deleteAlertLog(JniStatus status, AlertLogDto alertLogDto, AplHandler aplhandler);
	public native static int deleteEventLog(JniStatus status, EventLogDto eventLogDto, AplHandler aplhandler);
	public native static int deleteSecurityLog(JniStatus status, SecurityLogDto securityLogDto, AplHandler aplhandler);
	public native static int updateServerManager(JniStatus status, ServerManageDto serverManageDto, AplHandler aplhandler);

	/**
	 * refreshJobInfo, referScript and referJobLog share the one JobResultDto type.
	 */
	public native static int refreshJobInfo(JniStatus status, JobResultDto jobResultDto, AplHandler aplhandler);
	public native static int referScript(JniStatus status, JobResultDto jobResultDto, AplHandler aplhandler);
	public native static int referJobLog(JniStatus status, JobResultDto jobResultDto, AplHandler aplhandler);

	/**
	 * The three data-wait definition calls share DataWaitDefineDto.
	 */
	public native static int deleteDataWaitDefine(JniStatus status, DataWaitDefineDto dataWaitDefineDto, AplHandler aplhandler);
	public native static int registDataWaitDefine(JniStatus status, DataWaitDefineDto dataWaitDefineDto, AplHandler aplhandler);
	public native static int updateDataWaitDefine(JniStatus status, DataWaitDefineDto dataWaitDefineDto, AplHandler aplhandler);

	/**
	 * The calls from here to remakeTimeQueue take MonitorRequestJniDto, except queue,
	 * createSchedule and remakeSchedule, which take MonitorRequestScheduleJniDto. Passing the
	 * wrong request type does not compile, so moving a call between the two types means changing
	 * the Java signature and the native function together.
	 */
	public native static int monitorStart(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int monitorStop(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int holdNpDivision(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int releaseNpDivision(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int updateClassNpDivision(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int holdJpDivision(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int releaseJpDivision(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int updateClassJpDivision(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int updateOperationDate(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int updateLoadBreakupInformationAction(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int openResource(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int registerNetworkCheckFileInfo(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int deleteNetworkCheckFileInfo(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int queue(JniStatus status, MonitorRequestScheduleJniDto monitorRequestScheduleJniDto, AplHandler aplhandler);
	public native static int createSchedule(JniStatus status, MonitorRequestScheduleJniDto monitorRequestScheduleJniDto, AplHandler aplhandler);
	public native static int remakeSchedule(JniStatus status, MonitorRequestScheduleJniDto monitorRequestScheduleJniDto, AplHandler aplhandler);
	public native static int networkStop(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int networkGo(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int abnormalEnd(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int dateWait(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int dateWaitDeleteAll(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	public native static int remakeTimeQueue(JniStatus status, MonitorRequestJniDto monitorRequestJniDto, AplHandler aplhandler);
	/**
	 * This is the only int-returning call with no DTO; its native function receives just the
	 * status and the handler.
	 */
	public native static int deleteFinishWorkList(JniStatus status, AplHandler aplhandler);

	public native static int defInfoProcess(JniStatus status, DefineInfoProcessDto defineInfoProcessDto, AplHandler aplhandler);

	/**
	 * Both FTP calls share FtpDto.
	 */
	public native static int ftpStart(JniStatus status, FtpDto ftpDto, AplHandler aplhandler);
	public native static int ftpDisconnect(JniStatus status, FtpDto ftpDto, AplHandler aplhandler);
	public native static int updateExpandJobDefine(JniStatus status, ExpandJobDefineDto expandJobDefineDTO, AplHandler aplhandler);
	public native static int updatePlugin(JniStatus status, PluginDto pluginDto, AplHandler aplhandler);
	public native static int updateResource(JniStatus status, ResourceDto resourceDto, AplHandler aplhandler);
	
	/**
	 * The list queries from here through registerNetworkSchedule each take a DTO type of their
	 * own, so none of them share request fields with another.
	 */
	public native static int archiveDeleteNetInfo(JniStatus status, NetworkResultDto networkResultDTO, AplHandler aplhandler);
	public native static int referExecutingNetworkList(JniStatus status, NetworkExecutingInfoDto networkExecutingInfoDTO, AplHandler aplhandler);
	public native static int referExecuteWaitingNetworkList(JniStatus status, NetworkWaitingExecutionInfoDto networkWaitingExecutionInfoDTO, AplHandler aplhandler);
	public native static int referResourceGetInfoList(JniStatus status, ResourceGetInfoDto resourceGetInfoDTO, AplHandler aplhandler);
	public native static int referLoadBreakUpInfoList(JniStatus status, LoadBreakUpInfoDto loadBreakUpInfoDTO, AplHandler aplhandler);
	public native static int referAbnormalEndInfoList(JniStatus status, AbnormalEndDto abnormalEndDTO, AplHandler aplhandler);
	public native static int referDataWaitArriveInfoList(JniStatus status, DataWaitingDto dataWaitingDTO, AplHandler aplhandler);
	public native static int referTimerQueueList(JniStatus status, TimerQueueInfoDto timerQueueInfoDTO, AplHandler aplhandler);
	public native static int referNetworkCheckFileList(JniStatus status, NetworkCheckFileInfoDto networkCheckFileInfoDTO, AplHandler aplhandler);
	public native static int referNetworkLogList(JniStatus status, NetworkLogDto networkLogDTO, AplHandler aplhandler);
	public native static int referOperationDay(JniStatus status, OperationDayInfoDto operationDayInfoDTO, AplHandler aplhandler);
	public native static int registerNetworkSchedule(JniStatus status, NWScheduleDto nwscheduleinfoDTO, AplHandler aplhandler);
	public native static int updateAgentInfo(JniStatus status, AgentDto agentDTO, AplHandler aplhandler);

	/**
	 * The four watch calls take the same AgentDto type as updateAgentInfo.
	 */
	public native static int watchStart(JniStatus status, AgentDto agentDTO, AplHandler aplhandler);
	public native static int watchEnd(JniStatus status, AgentDto agentDTO, AplHandler aplhandler);
	public native static int watchConnect(JniStatus status, AgentDto agentDTO, AplHandler aplhandler);	
	public native static int watchDisConnect(JniStatus status, AgentDto agentDTO, AplHandler aplhandler);
	public native static int updateNetworkGroupDefine(JniStatus status, NetGRPDDto netgrpdDTO, AplHandler aplhandler);
	public native static int updateScheduleInfo(JniStatus status, ScheduleBaseDto scheduleBaseDTO, AplHandler aplhandler);
	/**
	 * updateDailyInfo takes NetworkDefineDto, the same DTO type as updateNetworkDefine.
	 */
	public native static int updateDailyInfo(JniStatus status, NetworkDefineDto networkDefineDTO, AplHandler aplhandler);
	
	/**
	 * sysQlfRequest and the three system qualifier edits share SystemQualifierDto.
	 */
	public native static int sysQlfRequest(JniStatus status, SystemQualifierDto systemQualifierDTO, AplHandler aplhandler);
	public native static int deleteSystemQualifier(JniStatus status, SystemQualifierDto systemQualifierDTO, AplHandler aplhandler);
	public native static int registSystemQualifier(JniStatus status, SystemQualifierDto systemQualifierDTO, AplHandler aplhandler);
	public native static int updateSystemQualifier(JniStatus status, SystemQualifierDto systemQualifierDTO, AplHandler aplhandler);
	
	/**
	 * jobLibraryRequest takes JobLibDefDto while updateJobLibrary takes JobLibListDto, so the two
	 * calls are not interchangeable despite sharing a parameter name.
	 */
	public native static int jobLibraryRequest(JniStatus status, JobLibDefDto jobLibDTO, AplHandler aplhandler);
	public native static int updateJobLibrary(JniStatus status, JobLibListDto jobLibDTO, AplHandler aplhandler);

	/**
	 * The ten commands from release to monitorOff all take NetworkProcessCommandDto, so at the
	 * Java level they differ only in which native function is called.
	 */
	public native static int release(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int cancel(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int reset(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int systemReset(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int free(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int start(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int hold(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int tom(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int monitorOn(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);
	public native static int monitorOff(JniStatus status, NetworkProcessCommandDto networkProcessDTO, AplHandler aplhandler);

	static {
		// Runs once when the class is initialized, before any native method can be called. The JVM
		// maps the name to the platform file name, such as libAutoServerAPI.so or
		// AutoServerAPI.dll, and searches java.library.path. If the library is not found,
		// initialization fails with UnsatisfiedLinkError and later uses of the class fail with
		// NoClassDefFoundError.
		System.loadLibrary("AutoServerAPI");

	}
	

}
