/*
 * Stands in for libphotoscan_5.7.so, the closed photo-scan library whose natives
 * com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist declares and which can't be had.
 * Only the natives the Java code calls are here:
 *   f1 start a scan session, f3 stop it, f4/f5 scan a directory, f6 scan one file (photo scans,
 *   reported back through the session's callback method, in the layout OnCallback parses),
 *   f13 the listing of a directory in the layout PhotoSimilarAssist.listFiles reads,
 *   f19 the MD5 digest of a byte range.
 * Pixels are decoded on the Java side (PhotoSimilarAssist.decodeBitmap, i.e. BitmapFactory) and read
 * back with Bitmap.getPixels; the capture time comes from the EXIF block PhotoSimilarAssist.getExifBytes
 * returns. From the pixels: an 8x8 average hash and a 9x8 difference hash (similar photos: both Hamming
 * distances small), the mean luminance (dark / bright) and the variance of the Laplacian (blur, and the
 * sharpest photo of a group is its best). Screenshots are told by their path (a directory or file name
 * containing "screenshot").
 * Built by build/prepare.py: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux.
 */
#include <jni.h>
#include <pthread.h>
#include <dirent.h>
#include <sys/stat.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <ctype.h>
#include <time.h>

#define SCAN_NORMAL 1
#define SCAN_CONTINUE 2
#define SCAN_SNAPSHOT 8
#define SCAN_BLUR 16
#define SCAN_IGNORE_NOTIME 32
#define SCAN_DEFAULT 31

#define REASON_BLUR 1
#define REASON_DARK 2
#define REASON_BRIGHT 4

#define MSG_GROUP 0x4001
#define MSG_DONE 0x4002
#define MSG_PROGRESS 0x4003
#define MSG_SINGLE 0x4004

#define TYPE_SIMILAR 0    /* read as MORE_SHOOTING */
#define TYPE_CONTINUOUS 2 /* read as CONTINUOUS_SHOOTING */
#define TYPE_SNAPSHOT 5   /* read as SNAPSHOT */

#define DECODE_MAX 512
#define AHASH_MAX_DIST 8
#define DHASH_MAX_DIST 12
#define BLUR_VARIANCE 100.0
#define DARK_MEAN 45.0
#define BRIGHT_MEAN 215.0
#define BURST_SECONDS 3
#define MAX_DEPTH 12
#define MAX_SESSIONS 32

static JavaVM *g_vm;

/* ---------- growable byte buffer, big-endian writes ---------- */
typedef struct { unsigned char *p; size_t n, cap; } buf_t;

static void b_put(buf_t *b, const void *d, size_t n) {
    if (b->n + n > b->cap) {
        size_t c = b->cap ? b->cap * 2 : 256;
        while (c < b->n + n) c *= 2;
        b->p = realloc(b->p, c);
        b->cap = c;
    }
    memcpy(b->p + b->n, d, n);
    b->n += n;
}
static void b_u16(buf_t *b, unsigned v) { unsigned char c[2] = {v >> 8, v}; b_put(b, c, 2); }
static void b_i32(buf_t *b, int32_t v) {
    uint32_t u = (uint32_t) v;
    unsigned char c[4] = {u >> 24, u >> 16, u >> 8, u};
    b_put(b, c, 4);
}
static void b_i64(buf_t *b, int64_t v) { b_i32(b, (int32_t) ((uint64_t) v >> 32)); b_i32(b, (int32_t) v); }
static void b_str(buf_t *b, const char *s) {
    size_t n = strlen(s);
    if (n > 32767) n = 32767;
    b_u16(b, (unsigned) n);
    b_put(b, s, n);
}
/* The Java readUTF form: an unsigned 16-bit length, then the bytes. */
static void b_utf(buf_t *b, const char *s) {
    size_t n = strlen(s);
    if (n > 65535) n = 65535;
    b_u16(b, (unsigned) n);
    b_put(b, s, n);
}

/* ---------- MD5 (RFC 1321) ---------- */
typedef struct { uint32_t s[4]; uint64_t len; unsigned char blk[64]; } md5_t;

static const uint32_t K[64] = {
    0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
    0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
    0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
    0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
    0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
    0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
    0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
    0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391};
static const unsigned R[64] = {7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22,
                               5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20,
                               4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23,
                               6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21};

static void md5_block(md5_t *m, const unsigned char *p) {
    uint32_t w[16], a = m->s[0], b = m->s[1], c = m->s[2], d = m->s[3];
    for (int i = 0; i < 16; i++)
        w[i] = p[i * 4] | (p[i * 4 + 1] << 8) | (p[i * 4 + 2] << 16) | ((uint32_t) p[i * 4 + 3] << 24);
    for (int i = 0; i < 64; i++) {
        uint32_t f;
        int g;
        if (i < 16) { f = (b & c) | (~b & d); g = i; }
        else if (i < 32) { f = (d & b) | (~d & c); g = (5 * i + 1) % 16; }
        else if (i < 48) { f = b ^ c ^ d; g = (3 * i + 5) % 16; }
        else { f = c ^ (b | ~d); g = (7 * i) % 16; }
        uint32_t t = d;
        d = c;
        c = b;
        uint32_t x = a + f + K[i] + w[g];
        b = b + ((x << R[i]) | (x >> (32 - R[i])));
        a = t;
    }
    m->s[0] += a; m->s[1] += b; m->s[2] += c; m->s[3] += d;
}
static void md5_init(md5_t *m) {
    m->s[0] = 0x67452301; m->s[1] = 0xefcdab89; m->s[2] = 0x98badcfe; m->s[3] = 0x10325476;
    m->len = 0;
}
static void md5_update(md5_t *m, const unsigned char *p, size_t n) {
    while (n > 0) {
        size_t used = m->len % 64, take = 64 - used < n ? 64 - used : n;
        memcpy(m->blk + used, p, take);
        m->len += take; p += take; n -= take;
        if (m->len % 64 == 0) md5_block(m, m->blk);
    }
}
static void md5_final(md5_t *m, unsigned char out[16]) {
    uint64_t bits = m->len * 8;
    unsigned char pad = 0x80, zero = 0, l[8];
    md5_update(m, &pad, 1);
    while (m->len % 64 != 56) md5_update(m, &zero, 1);
    for (int i = 0; i < 8; i++) l[i] = (unsigned char) (bits >> (8 * i));
    md5_update(m, l, 8);
    for (int i = 0; i < 16; i++) out[i] = (unsigned char) (m->s[i / 4] >> (8 * (i % 4)));
}

/* ---------- sessions ---------- */
typedef struct req {
    int id, flags, is_dir;
    char *path;
    struct req *next;
} req_t;

typedef struct {
    jobject target;       /* the PhotoSimilarAssist the reports go to */
    jmethodID callback;   /* its OnCallback([B)V */
    jclass assist;        /* PhotoSimilarAssist, for decodeBitmap / getExifBytes */
    jmethodID decode, exif;
    jclass bitmap;
    jmethodID width, height, pixels, recycle;
    pthread_t thread;
    pthread_mutex_t mu;
    pthread_cond_t cv;
    req_t *head, *tail;
    int stop, group_seq;
} session_t;

static session_t *g_sessions[MAX_SESSIONS];
static pthread_mutex_t g_sessions_mu = PTHREAD_MUTEX_INITIALIZER;

static session_t *session_get(int handle) {
    session_t *s = NULL;
    pthread_mutex_lock(&g_sessions_mu);
    if (handle > 0 && handle <= MAX_SESSIONS) s = g_sessions[handle - 1];
    pthread_mutex_unlock(&g_sessions_mu);
    return s;
}

static int session_stopped(session_t *s) {
    pthread_mutex_lock(&s->mu);
    int st = s->stop;
    pthread_mutex_unlock(&s->mu);
    return st;
}

static void report(JNIEnv *env, session_t *s, int type, buf_t *payload) {
    buf_t b = {0};
    b_u16(&b, (unsigned) type);
    b_i32(&b, (int32_t) payload->n);
    b_put(&b, payload->p, payload->n);
    (*env)->PushLocalFrame(env, 4);
    jbyteArray arr = (*env)->NewByteArray(env, (jsize) b.n);
    if (arr != NULL) {
        (*env)->SetByteArrayRegion(env, arr, 0, (jsize) b.n, (const jbyte *) b.p);
        (*env)->CallVoidMethod(env, s->target, s->callback, arr);
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    (*env)->PopLocalFrame(env, NULL);
    free(b.p);
}

/* ---------- photos ---------- */
typedef struct {
    char *path;
    int64_t size, time;   /* bytes; capture time in seconds */
    int has_time, decoded, screenshot;
    uint64_t ahash, dhash;
    double mean, sharpness;
    int reason;
} photo_t;

typedef struct { photo_t *v; int n, cap; } photos_t;

static int is_image_name(const char *name) {
    static const char *ext[] = {"jpg", "jpeg", "png", "webp", "heic", "heif", "bmp", "gif", NULL};
    const char *dot = strrchr(name, '.');
    if (dot == NULL) return 0;
    for (int i = 0; ext[i]; i++)
        if (strcasecmp(dot + 1, ext[i]) == 0) return 1;
    return 0;
}

static int contains_ci(const char *s, const char *needle) {
    size_t n = strlen(needle);
    for (; *s; s++)
        if (strncasecmp(s, needle, n) == 0) return 1;
    return 0;
}

/* NewStringUTF needs valid (modified) UTF-8; names that aren't are skipped. */
static int valid_utf8(const unsigned char *s) {
    while (*s) {
        int n = *s < 0x80 ? 0 : (*s >> 5) == 6 ? 1 : (*s >> 4) == 14 ? 2 : -1;
        if (n < 0) return 0;
        s++;
        while (n-- > 0) {
            if ((*s & 0xc0) != 0x80) return 0;
            s++;
        }
    }
    return 1;
}

static void photos_add(photos_t *ps, const char *path, const struct stat *st) {
    if (ps->n == ps->cap) {
        ps->cap = ps->cap ? ps->cap * 2 : 64;
        ps->v = realloc(ps->v, sizeof(photo_t) * ps->cap);
    }
    photo_t *p = &ps->v[ps->n++];
    memset(p, 0, sizeof(*p));
    p->path = strdup(path);
    p->size = (int64_t) st->st_size;
    p->time = (int64_t) st->st_mtime;
}

static void collect(photos_t *ps, const char *dir, int depth) {
    if (depth > MAX_DEPTH) return;
    DIR *d = opendir(dir);
    if (d == NULL) return;
    struct dirent *e;
    size_t dl = strlen(dir);
    while ((e = readdir(d)) != NULL) {
        if (e->d_name[0] == '.') continue; /* hidden entries, "." and ".." */
        if (depth == 0 && strcmp(e->d_name, "Android") == 0) continue; /* app-private data */
        char *path = malloc(dl + strlen(e->d_name) + 2);
        strcpy(path, dir);
        if (dl == 0 || dir[dl - 1] != '/') strcat(path, "/");
        strcat(path, e->d_name);
        struct stat st;
        if (valid_utf8((const unsigned char *) path) && stat(path, &st) == 0) {
            if (S_ISDIR(st.st_mode)) collect(ps, path, depth + 1);
            else if (S_ISREG(st.st_mode) && st.st_size > 0 && is_image_name(e->d_name)) photos_add(ps, path, &st);
        }
        free(path);
    }
    closedir(d);
}

/* Box-averages a w x h grey image into dw x dh. */
static void resample(const float *g, int w, int h, int dw, int dh, float *out) {
    for (int y = 0; y < dh; y++) {
        int y0 = y * h / dh, y1 = (y + 1) * h / dh;
        if (y1 <= y0) y1 = y0 + 1;
        for (int x = 0; x < dw; x++) {
            int x0 = x * w / dw, x1 = (x + 1) * w / dw;
            if (x1 <= x0) x1 = x0 + 1;
            double sum = 0;
            for (int yy = y0; yy < y1 && yy < h; yy++)
                for (int xx = x0; xx < x1 && xx < w; xx++) sum += g[yy * w + xx];
            out[y * dw + x] = (float) (sum / ((y1 - y0) * (x1 - x0)));
        }
    }
}

static void features(photo_t *p, const jint *px, int w, int h) {
    float *g = malloc(sizeof(float) * w * h);
    double sum = 0;
    for (int i = 0; i < w * h; i++) {
        uint32_t c = (uint32_t) px[i];
        g[i] = 0.299f * ((c >> 16) & 255) + 0.587f * ((c >> 8) & 255) + 0.114f * (c & 255);
        sum += g[i];
    }
    p->mean = sum / (w * h);

    float a[64], d[72];
    resample(g, w, h, 8, 8, a);
    double am = 0;
    for (int i = 0; i < 64; i++) am += a[i];
    am /= 64;
    p->ahash = 0;
    for (int i = 0; i < 64; i++)
        if (a[i] > am) p->ahash |= 1ULL << i;
    resample(g, w, h, 9, 8, d);
    p->dhash = 0;
    for (int y = 0, bit = 0; y < 8; y++)
        for (int x = 0; x < 8; x++, bit++)
            if (d[y * 9 + x] > d[y * 9 + x + 1]) p->dhash |= 1ULL << bit;

    /* variance of the 4-neighbour Laplacian */
    double ls = 0, ls2 = 0;
    long n = 0;
    for (int y = 1; y < h - 1; y++)
        for (int x = 1; x < w - 1; x++) {
            double l = g[(y - 1) * w + x] + g[(y + 1) * w + x] + g[y * w + x - 1] + g[y * w + x + 1] - 4.0 * g[y * w + x];
            ls += l;
            ls2 += l * l;
            n++;
        }
    p->sharpness = n > 0 ? ls2 / n - (ls / n) * (ls / n) : 0;
    free(g);

    if (p->mean < DARK_MEAN) p->reason = REASON_DARK;
    else if (p->mean > BRIGHT_MEAN) p->reason = REASON_BRIGHT;
    else if (p->sharpness < BLUR_VARIANCE) p->reason = REASON_BLUR;
    p->decoded = 1;
}

static void decode(JNIEnv *env, session_t *s, photo_t *p) {
    if ((*env)->PushLocalFrame(env, 16) != 0) {
        (*env)->ExceptionClear(env);
        return;
    }
    jstring jpath = (*env)->NewStringUTF(env, p->path);
    jobject bmp = jpath ? (*env)->CallStaticObjectMethod(env, s->assist, s->decode, jpath, DECODE_MAX, DECODE_MAX) : NULL;
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); bmp = NULL; }
    if (bmp != NULL) {
        int w = (*env)->CallIntMethod(env, bmp, s->width), h = (*env)->CallIntMethod(env, bmp, s->height);
        if (!(*env)->ExceptionCheck(env) && w > 0 && h > 0 && (long) w * h <= 16L * 1024 * 1024) {
            jintArray arr = (*env)->NewIntArray(env, w * h);
            if (arr != NULL) {
                (*env)->CallVoidMethod(env, bmp, s->pixels, arr, 0, w, 0, 0, w, h);
                if (!(*env)->ExceptionCheck(env)) {
                    jint *px = (*env)->GetIntArrayElements(env, arr, NULL);
                    if (px != NULL) {
                        features(p, px, w, h);
                        (*env)->ReleaseIntArrayElements(env, arr, px, JNI_ABORT);
                    }
                }
            }
        }
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
        (*env)->CallVoidMethod(env, bmp, s->recycle);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    }
    (*env)->PopLocalFrame(env, NULL);
}

static uint32_t rd(const unsigned char *p, int le, int n) {
    uint32_t v = 0;
    for (int i = 0; i < n; i++) v |= (uint32_t) p[le ? i : n - 1 - i] << (8 * i);
    return v;
}

/* Looks up an ASCII tag "YYYY:MM:DD HH:MM:SS" in one IFD of a TIFF block. */
static int exif_date(const unsigned char *t, size_t n, uint32_t ifd, int le, int depth, struct tm *out) {
    if (depth > 2 || ifd + 2 > n) return 0;
    unsigned count = rd(t + ifd, le, 2);
    int found = 0;
    for (unsigned i = 0; i < count; i++) {
        size_t e = ifd + 2 + 12 * i;
        if (e + 12 > n) break;
        unsigned tag = rd(t + e, le, 2);
        uint32_t off = rd(t + e + 8, le, 4);
        if (tag == 0x8769) { /* Exif sub-IFD: DateTimeOriginal wins over DateTime */
            if (exif_date(t, n, off, le, depth + 1, out)) return 1;
        } else if ((tag == 0x9003 || (tag == 0x0132 && !found)) && off + 19 <= n) {
            struct tm tm;
            memset(&tm, 0, sizeof(tm));
            if (sscanf((const char *) t + off, "%4d:%2d:%2d %2d:%2d:%2d", &tm.tm_year, &tm.tm_mon, &tm.tm_mday,
                       &tm.tm_hour, &tm.tm_min, &tm.tm_sec) == 6 && tm.tm_year > 1900) {
                tm.tm_year -= 1900;
                tm.tm_mon -= 1;
                tm.tm_isdst = -1;
                *out = tm;
                found = 1;
                if (tag == 0x9003) return 1;
            }
        }
    }
    return found;
}

static void capture_time(JNIEnv *env, session_t *s, photo_t *p) {
    if ((*env)->PushLocalFrame(env, 8) != 0) {
        (*env)->ExceptionClear(env);
        return;
    }
    jstring jpath = (*env)->NewStringUTF(env, p->path);
    jbyteArray arr = jpath ? (*env)->CallStaticObjectMethod(env, s->assist, s->exif, jpath) : NULL;
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); arr = NULL; }
    if (arr != NULL) {
        jsize n = (*env)->GetArrayLength(env, arr);
        jbyte *t = (*env)->GetByteArrayElements(env, arr, NULL);
        if (t != NULL && n >= 8) {
            const unsigned char *u = (const unsigned char *) t;
            int le = u[0] == 'I';
            struct tm tm;
            if ((u[0] == 'I' || u[0] == 'M') && u[0] == u[1] &&
                exif_date(u, (size_t) n, rd(u + 4, le, 4), le, 0, &tm)) {
                time_t v = mktime(&tm);
                if (v != (time_t) -1) {
                    p->time = (int64_t) v;
                    p->has_time = 1;
                }
            }
        }
        if (t != NULL) (*env)->ReleaseByteArrayElements(env, arr, t, JNI_ABORT);
    }
    (*env)->PopLocalFrame(env, NULL);
}

static int find(int *parent, int i) {
    while (parent[i] != i) i = parent[i] = parent[parent[i]];
    return i;
}

static int by_time(const void *a, const void *b) {
    const photo_t *x = *(photo_t *const *) a, *y = *(photo_t *const *) b;
    return x->time < y->time ? -1 : x->time > y->time;
}

static void put_photo(buf_t *b, const photo_t *p, int type, int flags) {
    b_str(b, p->path);
    b_i32(b, type);
    b_i32(b, flags);
    b_i64(b, p->time);
    b_i64(b, p->size);
}

static void report_group(JNIEnv *env, session_t *s, int id, int type, photo_t **v, int n) {
    buf_t b = {0};
    b_i32(&b, id);
    b_i32(&b, ++s->group_seq);
    b_i32(&b, type);
    b_i32(&b, n);
    for (int i = 0; i < n; i++) {
        /* the scan flags of a photo in a group rank it: the sharpest is the best */
        int rank = type == TYPE_SNAPSHOT ? 0 : (int) (v[i]->sharpness > 2e9 ? 2e9 : v[i]->sharpness) + 1;
        put_photo(&b, v[i], type, rank);
    }
    report(env, s, MSG_GROUP, &b);
    free(b.p);
}

static int hamming(uint64_t a, uint64_t b) { return __builtin_popcountll(a ^ b); }

static void scan(JNIEnv *env, session_t *s, req_t *r) {
    photos_t ps = {0};
    int flags = r->flags > 0 ? r->flags : SCAN_DEFAULT;
    struct stat st;
    if (r->is_dir) collect(&ps, r->path, 0);
    else if (stat(r->path, &st) == 0 && S_ISREG(st.st_mode) && valid_utf8((const unsigned char *) r->path))
        photos_add(&ps, r->path, &st);

    int kept = 0;
    for (int i = 0; i < ps.n && !session_stopped(s); i++) {
        photo_t *p = &ps.v[i];
        buf_t b = {0};
        b_i32(&b, i + 1);
        b_i32(&b, ps.n);
        b_str(&b, p->path);
        report(env, s, MSG_PROGRESS, &b);
        free(b.p);
        capture_time(env, s, p);
        if ((flags & SCAN_IGNORE_NOTIME) && !p->has_time) {
            free(p->path);
            p->path = NULL;
            continue;
        }
        p->screenshot = contains_ci(p->path, "screenshot");
        if (!p->screenshot || !(flags & SCAN_SNAPSHOT)) decode(env, s, p);
        ps.v[kept++] = *p;
        if (kept - 1 != i) memset(p, 0, sizeof(*p));
    }
    for (int i = kept; i < ps.n; i++) free(ps.v[i].path);
    ps.n = kept;

    if (!session_stopped(s)) {
        photo_t **v = malloc(sizeof(photo_t *) * (ps.n + 1));
        /* screenshots: one group */
        if (flags & SCAN_SNAPSHOT) {
            int n = 0;
            for (int i = 0; i < ps.n; i++)
                if (ps.v[i].screenshot) v[n++] = &ps.v[i];
            if (n > 0) report_group(env, s, r->id, TYPE_SNAPSHOT, v, n);
        }
        /* blurry, dark, over-exposed: one report a photo */
        if (flags & SCAN_BLUR) {
            for (int i = 0; i < ps.n; i++) {
                photo_t *p = &ps.v[i];
                if (!p->decoded || p->reason == 0 || (p->screenshot && (flags & SCAN_SNAPSHOT))) continue;
                buf_t b = {0};
                b_str(&b, p->path);
                b_i32(&b, 0);
                b_i32(&b, 0);
                b_i32(&b, (int) p->mean);
                b_i32(&b, (int) (p->sharpness > 2e9 ? 2e9 : p->sharpness));
                b_i32(&b, p->reason);
                b_i64(&b, p->time);
                b_i64(&b, p->size);
                report(env, s, MSG_SINGLE, &b);
                free(b.p);
            }
        }
        /* similar photos: single-link clusters of close hashes */
        if (flags & (SCAN_NORMAL | SCAN_CONTINUE)) {
            int *parent = malloc(sizeof(int) * (ps.n + 1));
            for (int i = 0; i < ps.n; i++) parent[i] = i;
            for (int i = 0; i < ps.n; i++) {
                photo_t *a = &ps.v[i];
                if (!a->decoded || (a->screenshot && (flags & SCAN_SNAPSHOT))) continue;
                for (int j = i + 1; j < ps.n; j++) {
                    photo_t *b = &ps.v[j];
                    if (!b->decoded || (b->screenshot && (flags & SCAN_SNAPSHOT))) continue;
                    if (hamming(a->ahash, b->ahash) <= AHASH_MAX_DIST && hamming(a->dhash, b->dhash) <= DHASH_MAX_DIST)
                        parent[find(parent, j)] = find(parent, i);
                }
            }
            for (int root = 0; root < ps.n; root++) {
                int n = 0;
                for (int i = 0; i < ps.n; i++)
                    if (find(parent, i) == root && ps.v[i].decoded && !(ps.v[i].screenshot && (flags & SCAN_SNAPSHOT)))
                        v[n++] = &ps.v[i];
                if (n < 2) continue;
                qsort(v, n, sizeof(photo_t *), by_time);
                int burst = 1;
                for (int i = 1; i < n; i++)
                    if (v[i]->time - v[i - 1]->time > BURST_SECONDS) burst = 0;
                /* burst shots are told apart only when asked for; else they are similar photos */
                if (burst && (flags & SCAN_CONTINUE)) report_group(env, s, r->id, TYPE_CONTINUOUS, v, n);
                else if (flags & SCAN_NORMAL) report_group(env, s, r->id, TYPE_SIMILAR, v, n);
            }
            free(parent);
        }
        free(v);
    }
    for (int i = 0; i < ps.n; i++) free(ps.v[i].path);
    free(ps.v);

    if (session_stopped(s)) return;
    /* the query is done: its id, then 0 */
    buf_t b = {0};
    b_i32(&b, r->id);
    b_i32(&b, 0);
    report(env, s, MSG_DONE, &b);
    free(b.p);
}

static void *worker(void *arg) {
    session_t *s = arg;
    JNIEnv *env;
    if ((*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **) &env, NULL) != JNI_OK) return NULL;
    for (;;) {
        pthread_mutex_lock(&s->mu);
        while (s->head == NULL && !s->stop) pthread_cond_wait(&s->cv, &s->mu);
        if (s->stop) {
            pthread_mutex_unlock(&s->mu);
            break;
        }
        req_t *r = s->head;
        s->head = r->next;
        if (s->head == NULL) s->tail = NULL;
        pthread_mutex_unlock(&s->mu);
        scan(env, s, r);
        free(r->path);
        free(r);
    }
    (*g_vm)->DetachCurrentThread(g_vm);
    return NULL;
}

static void enqueue(JNIEnv *env, jint sess, jint id, jstring path, jint flags, int is_dir) {
    session_t *s = session_get(sess);
    if (s == NULL || path == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, path, NULL);
    if (c == NULL) return;
    req_t *r = calloc(1, sizeof(req_t));
    r->id = id;
    r->flags = flags;
    r->is_dir = is_dir;
    r->path = strdup(c);
    (*env)->ReleaseStringUTFChars(env, path, c);
    pthread_mutex_lock(&s->mu);
    if (s->tail) s->tail->next = r;
    else s->head = r;
    s->tail = r;
    pthread_cond_signal(&s->cv);
    pthread_mutex_unlock(&s->mu);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    g_vm = vm;
    return JNI_VERSION_1_6;
}

#define FN(name) Java_com_qihoo360_mobilesafe_opti_photosimilar_PhotoSimilarAssist_##name

/* f1(callbackClass, callbackMethod, target, cacheFilePath): opens a session, returns its handle (0 on failure). */
JNIEXPORT jint JNICALL FN(f1)(JNIEnv *env, jclass cls, jstring cbClass, jstring cbMethod, jobject target, jstring cache) {
    if (cbClass == NULL || cbMethod == NULL || target == NULL) return 0;
    const char *cn = (*env)->GetStringUTFChars(env, cbClass, NULL);
    const char *mn = (*env)->GetStringUTFChars(env, cbMethod, NULL);
    jclass tc = cn ? (*env)->FindClass(env, cn) : NULL;
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); tc = (*env)->GetObjectClass(env, target); }
    jmethodID cb = tc && mn ? (*env)->GetMethodID(env, tc, mn, "([B)V") : NULL;
    if (cn) (*env)->ReleaseStringUTFChars(env, cbClass, cn);
    if (mn) (*env)->ReleaseStringUTFChars(env, cbMethod, mn);
    jmethodID dec = (*env)->GetStaticMethodID(env, cls, "decodeBitmap", "(Ljava/lang/String;II)Landroid/graphics/Bitmap;");
    jmethodID ex = dec ? (*env)->GetStaticMethodID(env, cls, "getExifBytes", "(Ljava/lang/String;)[B") : NULL;
    jclass bc = ex ? (*env)->FindClass(env, "android/graphics/Bitmap") : NULL;
    if (cb == NULL || dec == NULL || ex == NULL || bc == NULL) {
        (*env)->ExceptionClear(env);
        return 0;
    }
    session_t *s = calloc(1, sizeof(session_t));
    s->callback = cb;
    s->decode = dec;
    s->exif = ex;
    s->width = (*env)->GetMethodID(env, bc, "getWidth", "()I");
    s->height = (*env)->GetMethodID(env, bc, "getHeight", "()I");
    s->pixels = (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V");
    s->recycle = (*env)->GetMethodID(env, bc, "recycle", "()V");
    if (s->width == NULL || s->height == NULL || s->pixels == NULL || s->recycle == NULL) {
        (*env)->ExceptionClear(env);
        free(s);
        return 0;
    }
    s->target = (*env)->NewGlobalRef(env, target);
    s->assist = (*env)->NewGlobalRef(env, cls);
    s->bitmap = (*env)->NewGlobalRef(env, bc);
    pthread_mutex_init(&s->mu, NULL);
    pthread_cond_init(&s->cv, NULL);
    int handle = 0;
    pthread_mutex_lock(&g_sessions_mu);
    for (int i = 0; i < MAX_SESSIONS; i++)
        if (g_sessions[i] == NULL) {
            g_sessions[i] = s;
            handle = i + 1;
            break;
        }
    pthread_mutex_unlock(&g_sessions_mu);
    if (handle == 0 || pthread_create(&s->thread, NULL, worker, s) != 0) {
        if (handle) {
            pthread_mutex_lock(&g_sessions_mu);
            g_sessions[handle - 1] = NULL;
            pthread_mutex_unlock(&g_sessions_mu);
        }
        (*env)->DeleteGlobalRef(env, s->target);
        (*env)->DeleteGlobalRef(env, s->assist);
        (*env)->DeleteGlobalRef(env, s->bitmap);
        free(s);
        return 0;
    }
    return handle;
}

/* f3(session): stops the session: the running query ends after its current photo, queued ones are dropped. */
JNIEXPORT void JNICALL FN(f3)(JNIEnv *env, jclass cls, jint sess) {
    session_t *s = session_get(sess);
    if (s == NULL) return;
    pthread_mutex_lock(&g_sessions_mu);
    g_sessions[sess - 1] = NULL;
    pthread_mutex_unlock(&g_sessions_mu);
    pthread_mutex_lock(&s->mu);
    s->stop = 1;
    pthread_cond_signal(&s->cv);
    pthread_mutex_unlock(&s->mu);
    if (pthread_equal(pthread_self(), s->thread)) {
        /* stopped from one of its own reports: the worker ends when the report returns */
        pthread_detach(s->thread);
        return;
    }
    pthread_join(s->thread, NULL);
    for (req_t *r = s->head; r != NULL;) {
        req_t *n = r->next;
        free(r->path);
        free(r);
        r = n;
    }
    (*env)->DeleteGlobalRef(env, s->target);
    (*env)->DeleteGlobalRef(env, s->assist);
    (*env)->DeleteGlobalRef(env, s->bitmap);
    pthread_mutex_destroy(&s->mu);
    pthread_cond_destroy(&s->cv);
    free(s);
}

/* f4(session, id, dir): scans a directory tree with the default flags. */
JNIEXPORT void JNICALL FN(f4)(JNIEnv *env, jclass cls, jint sess, jint id, jstring path) {
    enqueue(env, sess, id, path, SCAN_DEFAULT, 1);
}

/* f5(session, id, dir, flags): scans a directory tree for the kinds the SCAN_FLAG_* bits ask. */
JNIEXPORT void JNICALL FN(f5)(JNIEnv *env, jclass cls, jint sess, jint id, jstring path, jint flags) {
    enqueue(env, sess, id, path, flags, 1);
}

/* f6(session, id, file, flags): scans one photo (screenshot, blur, dark, bright; no group of one). */
JNIEXPORT void JNICALL FN(f6)(JNIEnv *env, jclass cls, jint sess, jint id, jstring path, jint flags) {
    enqueue(env, sess, id, path, flags, 0);
}

/* f13(dir): the entries of a directory as two longs (list time twice), an int count, then per entry
   a UTF name, int flags (1 = directory), long modification time (ms) and long size; null if unreadable. */
JNIEXPORT jbyteArray JNICALL FN(f13)(JNIEnv *env, jclass cls, jstring jdir) {
    if (jdir == NULL) return NULL;
    const char *dir = (*env)->GetStringUTFChars(env, jdir, NULL);
    if (dir == NULL) return NULL;
    DIR *d = opendir(dir);
    jbyteArray out = NULL;
    if (d != NULL) {
        buf_t body = {0}, b = {0};
        int count = 0;
        struct dirent *e;
        size_t dl = strlen(dir);
        while ((e = readdir(d)) != NULL) {
            if (strcmp(e->d_name, ".") == 0 || strcmp(e->d_name, "..") == 0) continue;
            char *path = malloc(dl + strlen(e->d_name) + 2);
            sprintf(path, "%s/%s", dir, e->d_name);
            struct stat st;
            if (stat(path, &st) == 0) {
                b_utf(&body, e->d_name);
                b_i32(&body, S_ISDIR(st.st_mode) ? 1 : 0);
                b_i64(&body, (int64_t) st.st_mtime * 1000);
                b_i64(&body, (int64_t) st.st_size);
                count++;
            }
            free(path);
        }
        closedir(d);
        int64_t now = (int64_t) time(NULL) * 1000;
        b_i64(&b, now);
        b_i64(&b, now);
        b_i32(&b, count);
        if (body.n) b_put(&b, body.p, body.n);
        out = (*env)->NewByteArray(env, (jsize) b.n);
        if (out) (*env)->SetByteArrayRegion(env, out, 0, (jsize) b.n, (const jbyte *) b.p);
        free(body.p);
        free(b.p);
    }
    (*env)->ReleaseStringUTFChars(env, jdir, dir);
    return out;
}

/* f19(data, offset, length): the MD5 digest (16 bytes) of data[offset, offset + length). */
JNIEXPORT jbyteArray JNICALL FN(f19)(JNIEnv *env, jclass cls, jbyteArray data, jint off, jint len) {
    if (data == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, data);
    if (off < 0 || len < 0 || off > n || len > n - off) return NULL;
    jbyte *p = (*env)->GetByteArrayElements(env, data, NULL);
    if (p == NULL) return NULL;
    md5_t m;
    unsigned char dig[16];
    md5_init(&m);
    md5_update(&m, (const unsigned char *) p + off, (size_t) len);
    md5_final(&m, dig);
    (*env)->ReleaseByteArrayElements(env, data, p, JNI_ABORT);
    jbyteArray out = (*env)->NewByteArray(env, 16);
    if (out) (*env)->SetByteArrayRegion(env, out, 0, 16, (const jbyte *) dig);
    return out;
}
