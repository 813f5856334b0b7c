/*
 * Stand-in for the native network engine behind com.framework.core.caller.NetServer.
 * It is not the engine: it talks to no network and keeps each handle's state in memory in this
 * process, so that the Java binding can run. It grants no licence: the licence-cert command
 * (29715) is always refused. Built by the project's pom.xml into target/native/libnetserver.so.
 */
#include <jni.h>
#include <dirent.h>
#include <limits.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <sys/resource.h>
#include <sys/stat.h>
#include <unistd.h>

#define MAX_SERVERS 64
#define MAX_ITEMS 64
#define NAME_LEN 256
#define LICENSE_CERT_COMMAND 29715

typedef struct {
    char name[NAME_LEN];
    int record[10];
} pin_t;

typedef struct {
    int used, inited, started, timer;
    jlong node_id, bytes_sent, bytes_recv;
    jobject init_args, control_param;
    int control_function;
    jlong control_timeout;
    pin_t pins[MAX_ITEMS];
    int pin_count;
    char commands[MAX_ITEMS][NAME_LEN];
    int command_direct[MAX_ITEMS], command_count;
    char protocol_files[MAX_ITEMS][NAME_LEN];
    int protocols[MAX_ITEMS], protocol_count;
} server_t;

static server_t servers[MAX_SERVERS];
static char parameters[MAX_ITEMS][2][NAME_LEN];
static int parameter_count;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static server_t *server_of(jlong handle) {
    if (handle < 1 || handle > MAX_SERVERS || !servers[handle - 1].used)
        return NULL;
    return &servers[handle - 1];
}

/* Copies a Java string into buf ("" for null). */
static void copy_string(JNIEnv *env, jstring text, char *buf) {
    buf[0] = 0;
    if (text == NULL)
        return;
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    snprintf(buf, NAME_LEN, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
}

static void keep(JNIEnv *env, jobject *slot, jobject value) {
    if (*slot != NULL)
        (*env)->DeleteGlobalRef(env, *slot);
    *slot = value == NULL ? NULL : (*env)->NewGlobalRef(env, value);
}

/* Bytes a value would take on the wire: array elements by their size, strings by UTF-8 length. */
static jlong size_of(JNIEnv *env, jobject value) {
    static const char *primitive[] = {"[B", "[Z", "[S", "[C", "[I", "[F", "[J", "[D"};
    static const int width[] = {1, 1, 2, 2, 4, 4, 8, 8};
    if (value == NULL)
        return 0;
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    if ((*env)->IsInstanceOf(env, value, string_class))
        return (*env)->GetStringUTFLength(env, (jstring) value);
    for (int i = 0; i < 8; i++) {
        jclass array_class = (*env)->FindClass(env, primitive[i]);
        if ((*env)->IsInstanceOf(env, value, array_class))
            return (jlong) width[i] * (*env)->GetArrayLength(env, (jarray) value);
    }
    jclass objects_class = (*env)->FindClass(env, "[Ljava/lang/Object;");
    if (!(*env)->IsInstanceOf(env, value, objects_class))
        return 0;
    jlong size = 0;
    jsize length = (*env)->GetArrayLength(env, (jobjectArray) value);
    for (jsize i = 0; i < length; i++) {
        jobject item = (*env)->GetObjectArrayElement(env, (jobjectArray) value, i);
        size += size_of(env, item);
        (*env)->DeleteLocalRef(env, item);
    }
    return size;
}

JNIEXPORT jstring JNICALL Java_com_framework_core_caller_NetServer_get_1version(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "netserver-stand-in 1.0");
}

JNIEXPORT jlong JNICALL Java_com_framework_core_caller_NetServer_create(JNIEnv *env, jobject self) {
    jlong handle = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_SERVERS && handle == 0; i++) {
        if (!servers[i].used) {
            memset(&servers[i], 0, sizeof(server_t));
            servers[i].used = 1;
            handle = i + 1;
            servers[i].node_id = ((jlong) getpid() << 16) | handle;
        }
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

JNIEXPORT void JNICALL Java_com_framework_core_caller_NetServer_set_1timer(JNIEnv *env, jobject self, jlong obj, jboolean running) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    if (server != NULL)
        server->timer = running;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_server_1inint(JNIEnv *env, jobject self, jlong obj, jobjectArray args) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    if (server != NULL) {
        keep(env, &server->init_args, args);
        server->inited = 1;
    }
    pthread_mutex_unlock(&lock);
    return server != NULL;
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_server_1control(JNIEnv *env, jobject self, jlong obj,
        jint function, jlong timeout, jobject param, jint param_len) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    if (server != NULL) {
        server->control_function = function;
        server->control_timeout = timeout;
        keep(env, &server->control_param, param);
    }
    pthread_mutex_unlock(&lock);
    return server != NULL;
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_send_1command(JNIEnv *env, jobject self, jlong obj,
        jlong userid, jshort command, jobject body, jobject endpoint, jboolean strict) {
    if ((command & 0xFFFF) == LICENSE_CERT_COMMAND)
        return JNI_FALSE;
    jlong size = size_of(env, body) + size_of(env, endpoint);
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    int sent = server != NULL && server->started;
    if (sent)
        server->bytes_sent += size;
    pthread_mutex_unlock(&lock);
    return sent;
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_register_1command(JNIEnv *env, jobject self, jlong obj,
        jobject name, jint direct) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    int kept = server != NULL && server->command_count < MAX_ITEMS;
    if (kept) {
        copy_string(env, (jstring) name, server->commands[server->command_count]);
        server->command_direct[server->command_count++] = direct;
    }
    pthread_mutex_unlock(&lock);
    return kept;
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_register_1transfer_1protocol(JNIEnv *env, jobject self,
        jlong obj, jint protocol, jstring file) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    int kept = server != NULL && server->protocol_count < MAX_ITEMS;
    if (kept) {
        copy_string(env, file, server->protocol_files[server->protocol_count]);
        server->protocols[server->protocol_count++] = protocol;
    }
    pthread_mutex_unlock(&lock);
    return kept;
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_remove_1pin(JNIEnv *env, jobject self, jlong obj,
        jstring name, jboolean wildcard) {
    char wanted[NAME_LEN];
    copy_string(env, name, wanted);
    size_t length = strlen(wanted);
    int removed = 0;
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    for (int i = 0; server != NULL && i < server->pin_count;) {
        const char *pin = server->pins[i].name;
        if (wildcard ? strncmp(pin, wanted, length) == 0 : strcmp(pin, wanted) == 0) {
            server->pins[i] = server->pins[--server->pin_count];
            removed++;
        } else {
            i++;
        }
    }
    pthread_mutex_unlock(&lock);
    return removed > 0;
}

/* array is info_pin's {long[] numbers, String[] strings, router}; strings[0] names the pin. */
JNIEXPORT jint JNICALL Java_com_framework_core_caller_NetServer_add_1pin(JNIEnv *env, jobject self, jlong obj,
        jobjectArray array, jboolean wildcard) {
    pin_t pin = {{0}, {0}};
    jlongArray numbers = (jlongArray) (*env)->GetObjectArrayElement(env, array, 0);
    jobjectArray strings = (jobjectArray) (*env)->GetObjectArrayElement(env, array, 1);
    if (strings != NULL && (*env)->GetArrayLength(env, strings) > 0)
        copy_string(env, (jstring) (*env)->GetObjectArrayElement(env, strings, 0), pin.name);
    jsize count = numbers == NULL ? 0 : (*env)->GetArrayLength(env, numbers);
    jlong values[10] = {0};
    if (numbers != NULL)
        (*env)->GetLongArrayRegion(env, numbers, 0, count < 10 ? count : 10, values);
    for (int i = 0; i < 10; i++)
        pin.record[i] = (int) values[i];
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    int kept = 0;
    if (server != NULL) {
        int i = 0;
        while (i < server->pin_count && strcmp(server->pins[i].name, pin.name) != 0)
            i++;
        if (i < MAX_ITEMS) {
            server->pins[i] = pin;
            if (i == server->pin_count)
                server->pin_count++;
        }
        kept = server->pin_count;
    }
    pthread_mutex_unlock(&lock);
    return kept;
}

JNIEXPORT void JNICALL Java_com_framework_core_caller_NetServer_set_1parameter(JNIEnv *env, jobject self, jstring field, jstring value) {
    char key[NAME_LEN];
    copy_string(env, field, key);
    pthread_mutex_lock(&lock);
    int i = 0;
    while (i < parameter_count && strcmp(parameters[i][0], key) != 0)
        i++;
    if (i < MAX_ITEMS) {
        strcpy(parameters[i][0], key);
        copy_string(env, value, parameters[i][1]);
        if (i == parameter_count)
            parameter_count++;
    }
    pthread_mutex_unlock(&lock);
}

/* {long[]{status, key, then size, mtime, mode per entry}, String[]{names..., path}}; null if no folder. */
JNIEXPORT jobjectArray JNICALL Java_com_framework_core_caller_NetServer_get_1files(JNIEnv *env, jobject self, jstring path, jlong timeout) {
    char dir_path[PATH_MAX];
    if (path == NULL)
        return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    snprintf(dir_path, sizeof(dir_path), "%s", chars);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    DIR *dir = opendir(dir_path);
    if (dir == NULL)
        return NULL;
    int count = 0;
    struct dirent *entry;
    while ((entry = readdir(dir)) != NULL)
        if (strcmp(entry->d_name, ".") != 0 && strcmp(entry->d_name, "..") != 0)
            count++;
    rewinddir(dir);
    jlongArray numbers = (*env)->NewLongArray(env, 2 + 3 * count);
    jobjectArray names = (*env)->NewObjectArray(env, count + 1, (*env)->FindClass(env, "java/lang/String"), NULL);
    int i = 0;
    while ((entry = readdir(dir)) != NULL && i < count) {
        char file[PATH_MAX + NAME_LEN];
        struct stat info;
        if (strcmp(entry->d_name, ".") == 0 || strcmp(entry->d_name, "..") == 0)
            continue;
        snprintf(file, sizeof(file), "%s/%s", dir_path, entry->d_name);
        memset(&info, 0, sizeof(info));
        stat(file, &info);
        jlong values[3] = {(jlong) info.st_size, (jlong) info.st_mtime, (jlong) info.st_mode};
        (*env)->SetLongArrayRegion(env, numbers, 2 + 3 * i, 3, values);
        jstring name = (*env)->NewStringUTF(env, entry->d_name);
        (*env)->SetObjectArrayElement(env, names, i++, name);
        (*env)->DeleteLocalRef(env, name);
    }
    closedir(dir);
    (*env)->SetObjectArrayElement(env, names, count, path);
    jobjectArray result = (*env)->NewObjectArray(env, 2, (*env)->FindClass(env, "java/lang/Object"), NULL);
    (*env)->SetObjectArrayElement(env, result, 0, numbers);
    (*env)->SetObjectArrayElement(env, result, 1, names);
    return result;
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_start_1server(JNIEnv *env, jobject self, jlong obj) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    int started = server != NULL && server->inited;
    if (started)
        server->started = 1;
    pthread_mutex_unlock(&lock);
    return started;
}

JNIEXPORT jboolean JNICALL Java_com_framework_core_caller_NetServer_stop_1server(JNIEnv *env, jobject self, jlong obj) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    int stopped = server != NULL && server->started;
    if (stopped)
        server->started = 0;
    pthread_mutex_unlock(&lock);
    return stopped;
}

JNIEXPORT jlong JNICALL Java_com_framework_core_caller_NetServer_current_1node_1id(JNIEnv *env, jobject self, jlong obj) {
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    jlong id = server == NULL ? 0 : server->node_id;
    pthread_mutex_unlock(&lock);
    return id;
}

/*
 * {process count, session count, processors, open-file limit, bytes received (high, low), bytes
 * sent (high, low)}, then one 14-value process record for the engine and one 11-value session
 * record per pin: its number, then the first ten numbers the pin was added with.
 */
JNIEXPORT jintArray JNICALL Java_com_framework_core_caller_NetServer_server_1status(JNIEnv *env, jobject self, jlong obj) {
    jint values[8 + 14 + 11 * MAX_ITEMS] = {0};
    struct rlimit files;
    pthread_mutex_lock(&lock);
    server_t *server = server_of(obj);
    if (server == NULL) {
        pthread_mutex_unlock(&lock);
        return NULL;
    }
    getrlimit(RLIMIT_NOFILE, &files);
    values[0] = 1;
    values[1] = server->pin_count;
    values[2] = (jint) sysconf(_SC_NPROCESSORS_ONLN);
    values[3] = files.rlim_cur > INT_MAX ? INT_MAX : (jint) files.rlim_cur;
    values[4] = (jint) (server->bytes_recv >> 32);
    values[5] = (jint) server->bytes_recv;
    values[6] = (jint) (server->bytes_sent >> 32);
    values[7] = (jint) server->bytes_sent;
    jint process[14] = {getpid(), server->inited, server->started, server->timer, server->pin_count,
            server->command_count, server->protocol_count, parameter_count, server->control_function};
    memcpy(values + 8, process, sizeof(process));
    int length = 8 + 14;
    for (int i = 0; i < server->pin_count; i++, length += 11) {
        values[length] = i + 1;
        memcpy(values + length + 1, server->pins[i].record, sizeof(server->pins[i].record));
    }
    pthread_mutex_unlock(&lock);
    jintArray result = (*env)->NewIntArray(env, length);
    (*env)->SetIntArrayRegion(env, result, 0, length, values);
    return result;
}
