package core.android.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Stack;

/**
 * Stack of the live activities (those extending a Base*Activity register themselves), plus the
 * application and the main activity used as the default context.
 */
public class YActivityM {

    private static YActivityM instance;
    private static Application application;
    private static Activity mainActivity;

    private final Stack<Activity> activityStack = new Stack<Activity>();

    private YActivityM() {
    }

    public static synchronized YActivityM getInstance() {
        if (instance == null) {
            instance = new YActivityM();
        }
        return instance;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Registers the main screen; it stays the main activity until it is removed from the stack.
     */
    public static void initMainActivity(Activity activity) {
        mainActivity = activity;
    }

    /**
     * The registered main activity, or the top activity while none is registered.
     */
    public static Activity getMainActivity() {
        if (mainActivity != null) {
            return mainActivity;
        }
        return getInstance().get();
    }

    public static void jump(Class<?> cls) {
        Activity main = getMainActivity();
        main.startActivity(new Intent(main, cls));
    }

    public synchronized void add(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activityStack.remove(activity);
        if (activity == mainActivity) {
            mainActivity = null;
        }
    }

    /**
     * The top activity, or null when the stack is empty.
     */
    public synchronized Activity get() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.peek();
    }

    /**
     * Takes the top activity off the stack at once and finishes it, so a second call finishes
     * the one below.
     */
    public synchronized void finish() {
        if (activityStack.isEmpty()) {
            return;
        }
        Activity activity = activityStack.pop();
        activity.finish();
    }
}
