/*
 * Writes messages to logcat only while the static debug flag is on. Every public method ends in
 * print, either directly or through printArgs, which joins its varargs into one message. When no
 * tag is given, print uses the caller's class name as the tag and appends any stack trace.
 */
package core.android.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * Small logcat wrapper. Nothing is logged unless {@link #debug} is true.
 * The default tag is the simple name of the calling class.
 */
public class KLog {

    /**
     * False by default, so every call does nothing until it is set.
     */
    public static boolean debug;

    private static final int VERBOSE = Log.VERBOSE;
    private static final int DEBUG = Log.DEBUG;
    private static final int INFO = Log.INFO;
    private static final int WARN = Log.WARN;
    private static final int ERROR = Log.ERROR;

    public static void v(Object msg) {
        print(VERBOSE, null, msg, null);
    }

    /**
     * Overload rule: v("x") alone picks v(Object), logging "x" under the caller tag; v("Net", "x")
     * takes "Net" as the tag.
     */
    public static void v(String tag, Object... args) {
        printArgs(VERBOSE, tag, args);
    }

    public static void d() {
        print(DEBUG, null, "execute", null);
    }

    public static void d(Object msg) {
        print(DEBUG, null, msg, null);
    }

    /**
     * Beats the varargs overload for d("msg", ex), so here the first string is the message, not a
     * tag.
     */
    public static void d(String msg, Throwable tr) {
        print(DEBUG, null, msg, tr);
    }

    public static void d(String tag, Object... args) {
        printArgs(DEBUG, tag, args);
    }

    public static void i(Object msg) {
        print(INFO, null, msg, null);
    }

    public static void i(String tag, Object... args) {
        printArgs(INFO, tag, args);
    }

    public static void w(Object msg) {
        print(WARN, null, msg, null);
    }

    public static void w(String tag, Object... args) {
        printArgs(WARN, tag, args);
    }

    public static void e(Object msg) {
        print(ERROR, null, msg, null);
    }

    public static void e(String tag, Object... args) {
        printArgs(ERROR, tag, args);
    }

    /**
     * The arguments are joined with spaces; a trailing Throwable is logged with its stack trace.
     */
    private static void printArgs(int level, String tag, Object... args) {
        if (!debug) {
            return;
        }
        Throwable tr = null;
        int count = args == null ? 0 : args.length;
        // e("Net", "failed", 404, ex) logs "failed 404" under tag "Net", followed by the stack
        // trace of ex.
        if (count > 0 && args[count - 1] instanceof Throwable) {
            tr = (Throwable) args[count - 1];
            count--;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.valueOf(args[i]));
        }
        print(level, tag, sb.toString(), tr);
    }

    private static void print(int level, String tag, Object msg, Throwable tr) {
        if (!debug) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = callerTag();
        }
        // A Throwable given as the message is logged as its full stack trace rather than its
        // toString.
        String text = msg instanceof Throwable
                ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(level, tag, text);
    }

    /**
     * Simple name of the first class on the stack that is not KLog.
     */
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            // Frames from KLog itself are skipped; for "com.app.MainActivity$1" the tag becomes
            // "MainActivity$1".
            if (!className.equals(KLog.class.getName())) {
                int dot = className.lastIndexOf('.');
                return className.substring(dot + 1);
            }
        }
        return "KLog";
    }
}
