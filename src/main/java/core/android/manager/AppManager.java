package core.android.manager;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the rx subscriptions of each owner (an activity, a view's tag ...) so they can be
 * unsubscribed together when the owner goes away.
 */
public class AppManager {

    private static AppManager instance;

    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<Object, CompositeSubscription>();

    private AppManager() {
    }

    public static synchronized AppManager get() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Adds the subscription to the key's group, so clearSubscription(key) ends it.
     */
    public synchronized void addSubscription(Object key, Subscription subscription) {
        CompositeSubscription composite = subscriptions.get(key);
        if (composite == null) {
            composite = new CompositeSubscription();
            subscriptions.put(key, composite);
        }
        composite.add(subscription);
    }

    /**
     * Unsubscribes the subscription and drops it from the key's group.
     */
    public synchronized void removeSubscription(Object key, Subscription subscription) {
        if (subscription == null) {
            return;
        }
        CompositeSubscription composite = subscriptions.get(key);
        if (composite != null) {
            composite.remove(subscription);
        } else {
            subscription.unsubscribe();
        }
    }

    /**
     * Unsubscribes everything registered under the key.
     */
    public synchronized void clearSubscription(Object key) {
        CompositeSubscription composite = subscriptions.remove(key);
        if (composite != null) {
            composite.unsubscribe();
        }
    }
}
