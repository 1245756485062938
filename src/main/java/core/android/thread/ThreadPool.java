/*
 * Runs tasks either on a shared fixed pool of five background threads or on the Android main
 * thread, through a Handler bound to the main Looper; both are created when the class loads.
 */
package core.android.thread;

import android.os.Handler;
import android.os.Looper;

import core.android.log.KLog;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
	
	public static final String TAG = ThreadPool.class.getSimpleName();
	 
	static Executor threadPool = createExecutor(5);
	static Handler mainThreadHandler = new Handler(Looper.getMainLooper());
	
	
	 /**
     * 创建一个执行者
     */
    public static Executor createExecutor(int execeptionlessThreadCount) {
    	LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    	// Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
    	// queue instead of adding threads.
    	return new ThreadPoolExecutor(execeptionlessThreadCount, execeptionlessThreadCount, 0L, TimeUnit.MILLISECONDS, queue);
    }
	
    public static synchronized void go(Runnable command){
    	if (threadPool == null) {
			KLog.d("ThreadPool没有被初始化，请在Application中进行初始化操作...");
			return ;
		}
    	threadPool.execute(command);
    }
    
    public static void gomain(Runnable command){
    	if (mainThreadHandler == null) {
			KLog.d("ThreadPool没有被初始化，请在Application中进行初始化操作...");
			return ;
		}
    	mainThreadHandler.post(command);
    }
    
    public static void gomain(Runnable command, long delay){
    	if (mainThreadHandler == null) {
			KLog.d("ThreadPool没有被初始化，请在Application中进行初始化操作...");
			return ;
		}
    	// The delay is in milliseconds, as Handler.postDelayed expects.
    	mainThreadHandler.postDelayed(command, delay);
    }
    
}
