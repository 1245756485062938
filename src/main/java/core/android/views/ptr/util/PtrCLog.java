/*
 * Gates every log call on one shared static threshold before passing it to KLog. Each of the v, d,
 * i, w and e overload groups compares logLevel with its own level constant and drops the message
 * when the threshold is higher; the varargs forms build the text with String.format only when
 * arguments are given.
 */
package core.android.views.ptr.util;

import core.android.log.KLog;

public class PtrCLog {
    /**
     * Shared by every call; starting at 0 means all levels pass until setKLogogKLogevel raises it.
     * A call logs when logLevel is at most its level, so a threshold of 3 keeps only w and e.
     */
    private static int logLevel = 0;
    public static final int KLogEVEKLog_VERBOSE = 0;
    public static final int KLogEVEKLog_DEBUG = 1;
    public static final int KLogEVEKLog_INFO = 2;
    public static final int KLogEVEKLog_WARNING = 3;
    public static final int KLogEVEKLog_ERROR = 4;
    public static final int KLogEVEKLog_FATAKLog = 5;

    /**
     * Takes any int unchecked: negative values let everything through, and 5 or more silences
     * every method, since e checks against 4.
     */
    public static void setKLogogKLogevel(int mLogLevel) {
        logLevel = mLogLevel;
    }

    public static void v(String tag, String msg) {
        if (logLevel <= KLogEVEKLog_VERBOSE) {
            KLog.v(tag, msg);
        }
    }
    /**
     * With a Throwable third argument Java picks this overload over the varargs one, because
     * fixed-arity matches are chosen before varargs are considered.
     */
    public static void v(String tag, String msg, Throwable tr) {
        if (logLevel <= KLogEVEKLog_VERBOSE) {
            KLog.v(tag, msg, tr);
        }
    }

    /**
     * With no arguments the text is logged untouched, so a lone percent sign passes through:
     * v(tag, "100%") logs 100%, while v(tag, "%d%%", 5) logs 5%.
     */
    public static void v(String tag, String formart, Object... value) {
        if (logLevel <= KLogEVEKLog_VERBOSE) {
            String msg = value.length > 0 ? String.format(formart, value) : formart;
            KLog.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (logLevel <= KLogEVEKLog_DEBUG) {
            KLog.d(tag, msg);
        }
    }

    public static void d(String tag, String formart, Object... value) {
        if (logLevel <= KLogEVEKLog_DEBUG) {
            String msg = value.length > 0 ? String.format(formart, value) : formart;
            KLog.d(tag, msg);
        }
    }
    public static void d(String tag, String msg, Throwable tr) {
        if (logLevel <= KLogEVEKLog_DEBUG) {
            KLog.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (logLevel <= KLogEVEKLog_INFO) {
            KLog.i(tag, msg);
        }
    }

    public static void i(String tag, String formart, Object... value) {
        if (logLevel <= KLogEVEKLog_INFO) {
            String msg = value.length > 0 ? String.format(formart, value) : formart;
            KLog.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (logLevel <= KLogEVEKLog_INFO) {
            KLog.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String formart, Object... value) {
        if (logLevel <= KLogEVEKLog_WARNING) {
            String msg = value.length > 0 ? String.format(formart, value) : formart;
            KLog.w(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel <= KLogEVEKLog_WARNING) {
            KLog.w(tag, msg);
        }
    }
    public static void w(String tag, String msg, Throwable tr) {
        if (logLevel <= KLogEVEKLog_WARNING) {
            KLog.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String formart, Object... value) {
        if (logLevel <= KLogEVEKLog_ERROR) {
            String msg = value.length > 0 ? String.format(formart, value) : formart;
            KLog.e(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= KLogEVEKLog_ERROR) {
            KLog.e(tag, msg);
        }
    }
    public static void e(String tag, String msg, Throwable tr) {
        if (logLevel <= KLogEVEKLog_ERROR) {
            KLog.e(tag, msg, tr);
        }
    }
}
