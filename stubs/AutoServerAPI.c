/*
 * Stand-in for the job server's native client library libAutoServerAPI and the server behind it;
 * no rebuild of either. A handler is connected while a plain TCP socket to its host and port is
 * kept under its system id. Requests speak no protocol: they report ST_SUCCESS (0) on a connected
 * handler, else ST_AP_SERVER_DISCON_4 (4), and do not read the DTO.
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#define ST_SUCCESS 0
#define ST_AP_SERVER_DISCON_4 4

struct session {
	char *systemId;
	int fd;
	struct session *next;
};

static struct session *sessions;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static jobject call_object(JNIEnv *env, jobject obj, const char *name, const char *sig) {
	return (*env)->CallObjectMethod(env, obj, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig));
}

static void set_status(JNIEnv *env, jobject status, int errorCode, int errorDetail) {
	jclass cls = (*env)->GetObjectClass(env, status);
	(*env)->CallVoidMethod(env, status, (*env)->GetMethodID(env, cls, "setErrorCode", "(I)V"), errorCode);
	(*env)->CallVoidMethod(env, status, (*env)->GetMethodID(env, cls, "setErrorDetail", "(I)V"), errorDetail);
}

/* The handler's system id, malloc'd. */
static char *system_id(JNIEnv *env, jobject handler) {
	jstring id = call_object(env, handler, "getSystemId", "()Ljava/lang/String;");
	const char *chars = (*env)->GetStringUTFChars(env, id, NULL);
	char *copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, id, chars);
	return copy;
}

/* The session kept under id, or the link that would hold it; call with lock held. */
static struct session **find(const char *id) {
	struct session **s = &sessions;
	while (*s && strcmp((*s)->systemId, id) != 0) {
		s = &(*s)->next;
	}
	return s;
}

/* A socket connected to the handler's host and port; or -1, with the status set to
 * ST_AP_SERVER_DISCON_4 and the errno (or, when the host name does not resolve, getaddrinfo's code). */
static int open_socket(JNIEnv *env, jobject handler, jobject status) {
	jobject info = call_object(env, handler, "getInfo", "()Lbsp/auto/dao/jni/AplInfo;");
	jstring host = call_object(env, info, "getHostName", "()Ljava/lang/String;");
	jint port = (*env)->CallIntMethod(env, info, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, info), "getPort", "()I"));
	const char *hostName = (*env)->GetStringUTFChars(env, host, NULL);
	char service[16];
	struct addrinfo hints = {0}, *addrs, *a;
	int fd = -1, err;
	snprintf(service, sizeof service, "%d", (int) port);
	hints.ai_socktype = SOCK_STREAM;
	err = getaddrinfo(hostName, service, &hints, &addrs);
	(*env)->ReleaseStringUTFChars(env, host, hostName);
	if (err != 0) {
		set_status(env, status, ST_AP_SERVER_DISCON_4, err);
		return -1;
	}
	for (a = addrs; a && fd < 0; a = a->ai_next) {
		fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
		if (fd < 0 || connect(fd, a->ai_addr, a->ai_addrlen) != 0) {
			err = errno;
			close(fd);
			fd = -1;
		}
	}
	freeaddrinfo(addrs);
	if (fd < 0) {
		set_status(env, status, ST_AP_SERVER_DISCON_4, err);
	}
	return fd;
}

/* Whether the handler's system id holds a socket. */
static int connected(JNIEnv *env, jobject handler) {
	char *id = system_id(env, handler);
	pthread_mutex_lock(&lock);
	int found = *find(id) != NULL;
	pthread_mutex_unlock(&lock);
	free(id);
	return found;
}

JNIEXPORT jboolean JNICALL Java_bsp_auto_dao_jni_AutoServerAPI_connect(JNIEnv *env, jclass cls, jobject handler, jobject status) {
	int fd = open_socket(env, handler, status);
	if (fd < 0) {
		return JNI_FALSE;
	}
	char *id = system_id(env, handler);
	pthread_mutex_lock(&lock);
	struct session **s = find(id);
	if (*s) {
		close((*s)->fd);
		(*s)->fd = fd;
		free(id);
	} else {
		*s = calloc(1, sizeof **s);
		(*s)->systemId = id;
		(*s)->fd = fd;
	}
	pthread_mutex_unlock(&lock);
	set_status(env, status, ST_SUCCESS, 0);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_bsp_auto_dao_jni_AutoServerAPI_discon(JNIEnv *env, jclass cls, jobject handler, jobject status) {
	char *id = system_id(env, handler);
	pthread_mutex_lock(&lock);
	struct session **s = find(id), *gone = *s;
	if (gone) {
		*s = gone->next;
	}
	pthread_mutex_unlock(&lock);
	free(id);
	if (!gone) {
		set_status(env, status, ST_AP_SERVER_DISCON_4, 0);
		return JNI_FALSE;
	}
	close(gone->fd);
	free(gone->systemId);
	free(gone);
	set_status(env, status, ST_SUCCESS, 0);
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_bsp_auto_dao_jni_AutoServerAPI_isConnected(JNIEnv *env, jclass cls, jobject handler, jobject status) {
	set_status(env, status, ST_SUCCESS, 0);
	return connected(env, handler) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_bsp_auto_dao_jni_AutoServerAPI_testconnect(JNIEnv *env, jclass cls, jobject handler, jobject status) {
	int fd = open_socket(env, handler, status);
	if (fd < 0) {
		return JNI_FALSE;
	}
	close(fd);
	set_status(env, status, ST_SUCCESS, 0);
	return JNI_TRUE;
}

static jint request(JNIEnv *env, jobject status, jobject handler) {
	int code = connected(env, handler) ? ST_SUCCESS : ST_AP_SERVER_DISCON_4;
	set_status(env, status, code, 0);
	return code;
}

JNIEXPORT jint JNICALL Java_bsp_auto_dao_jni_AutoServerAPI_deleteFinishWorkList(JNIEnv *env, jclass cls, jobject status, jobject handler) {
	return request(env, status, handler);
}

/* The requests that take status, DTO and handler, in AutoServerAPI's order. */
#define REQUEST(name) \
	JNIEXPORT jint JNICALL Java_bsp_auto_dao_jni_AutoServerAPI_##name(JNIEnv *env, jclass cls, jobject status, jobject dto, jobject handler) { \
		return request(env, status, handler); \
	}

REQUEST(updateNetworkDefine)
REQUEST(simulationStart)
REQUEST(replicate)
REQUEST(updateHolidayInfo)
REQUEST(updateHolidayDef)
REQUEST(updateMasterPrecedeNetworkDefine)
REQUEST(referMonitorInfo)
REQUEST(updateMonitorInfo)
REQUEST(changeCharSet)
REQUEST(deleteCommandLog)
REQUEST(deleteAlertLog)
REQUEST(deleteEventLog)
REQUEST(deleteSecurityLog)
REQUEST(updateServerManager)
REQUEST(refreshJobInfo)
REQUEST(referScript)
REQUEST(referJobLog)
REQUEST(deleteDataWaitDefine)
REQUEST(registDataWaitDefine)
REQUEST(updateDataWaitDefine)
REQUEST(monitorStart)
REQUEST(monitorStop)
REQUEST(holdNpDivision)
REQUEST(releaseNpDivision)
REQUEST(updateClassNpDivision)
REQUEST(holdJpDivision)
REQUEST(releaseJpDivision)
REQUEST(updateClassJpDivision)
REQUEST(updateOperationDate)
REQUEST(updateLoadBreakupInformationAction)
REQUEST(openResource)
REQUEST(registerNetworkCheckFileInfo)
REQUEST(deleteNetworkCheckFileInfo)
REQUEST(queue)
REQUEST(createSchedule)
REQUEST(remakeSchedule)
REQUEST(networkStop)
REQUEST(networkGo)
REQUEST(abnormalEnd)
REQUEST(dateWait)
REQUEST(dateWaitDeleteAll)
REQUEST(remakeTimeQueue)
REQUEST(defInfoProcess)
REQUEST(ftpStart)
REQUEST(ftpDisconnect)
REQUEST(updateExpandJobDefine)
REQUEST(updatePlugin)
REQUEST(updateResource)
REQUEST(archiveDeleteNetInfo)
REQUEST(referExecutingNetworkList)
REQUEST(referExecuteWaitingNetworkList)
REQUEST(referResourceGetInfoList)
REQUEST(referLoadBreakUpInfoList)
REQUEST(referAbnormalEndInfoList)
REQUEST(referDataWaitArriveInfoList)
REQUEST(referTimerQueueList)
REQUEST(referNetworkCheckFileList)
REQUEST(referNetworkLogList)
REQUEST(referOperationDay)
REQUEST(registerNetworkSchedule)
REQUEST(updateAgentInfo)
REQUEST(watchStart)
REQUEST(watchEnd)
REQUEST(watchConnect)
REQUEST(watchDisConnect)
REQUEST(updateNetworkGroupDefine)
REQUEST(updateScheduleInfo)
REQUEST(updateDailyInfo)
REQUEST(sysQlfRequest)
REQUEST(deleteSystemQualifier)
REQUEST(registSystemQualifier)
REQUEST(updateSystemQualifier)
REQUEST(jobLibraryRequest)
REQUEST(updateJobLibrary)
REQUEST(release)
REQUEST(cancel)
REQUEST(reset)
REQUEST(systemReset)
REQUEST(free)
REQUEST(start)
REQUEST(hold)
REQUEST(tom)
REQUEST(monitorOn)
REQUEST(monitorOff)
