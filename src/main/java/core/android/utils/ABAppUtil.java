/*
 * Static Android helpers that read device, package, window and network state from system services,
 * and fire intents for shortcuts, APK installs, going home and gallery updates. Many methods take
 * no Context and reach the app through YActivityM.getApplication(), so they rely on that returning
 * a live context. Some methods build on others: getNetWorkStatus passes mobile connections to
 * getNetWorkClass, getDeviceIMEI branches on isPhone, collectDeviceInfoStr formats
 * collectDeviceInfo, and isFirstRun compares getVersionName against a stored value. Two preference
 * files hold state across runs: the "shortcut" flag used by createOnlyShortcut, and the version
 * stored by isFirstRun.
 */
package core.android.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import core.android.log.KLog;
import core.android.manager.YActivityM;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class ABAppUtil {
	private static final String STACK_TRACE = "STACK_TRACE";

	/**
	 * Creates a launcher shortcut at most once per install, guarded by a boolean in the "shortcut"
	 * preferences.
	 */
	public static void createOnlyShortcut(Context context, int appnameId, int iconResId, Class<?> cls) {
		ABPrefsUtil prefsUtil = ABPrefsUtil.getPrefsUtil("shortcut");
		// The flag defaults to true, so only the first call on fresh preferences builds anything.
		// Storing false at the end turns later calls into no-ops.
		if (prefsUtil.getBoolean("isFirst", true)) {
			// The uninstall broadcast for the same label goes out before the install broadcast.
			deleteShortCut(context, appnameId);

			Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			// 快捷方式的名称
			addShortcutIntent.putExtra("android.intent.extra.shortcut.NAME",  context.getString(appnameId));

			// 不允许重复创建
			addShortcutIntent.putExtra("duplicate", false);

			// The shortcut launches cls as a MAIN/LAUNCHER entry, which is what the launcher runs
			// when the icon is tapped.
			Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
			shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			shortcutIntent.setClass(context, cls);

			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

			// 快捷方式的图标
			Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, iconResId);
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
			context.sendBroadcast(addShortcutIntent);
			// commit writes synchronously, so the flag is already saved when this method returns.
			prefsUtil.putBoolean("isFirst", false).commit();
		}
	}
	
	/**
	 * 删除程序的快捷方式
	 */
	public static void deleteShortCut(Context context, int labelId) {
		Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		// 快捷方式的标题
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(labelId));
		// 快捷方式的动作
		Intent shortcutIntent = new Intent();
		// The target class comes from the passed context itself, not from a class argument.
		shortcutIntent.setClass(context, context.getClass());
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcut.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
		context.sendBroadcast(shortcut);
	}
	
	
	/**
	 * Only the topmost task is requested. The app counts as background only when that task's top
	 * activity belongs to another package, so an empty list reads as foreground.
	 */
	public static boolean isApplicationBackground(Context context) {
		boolean isBackground = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);

		if (!tasks.isEmpty()
				&& !tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
			isBackground = true;
			KLog.d("isBackground: true");
		} else {
			isBackground = false;
			KLog.d("isBackground: false");
		}
		return isBackground;
	}
	
	public static boolean isSleeping(Context context) {
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard restricts input, i.e. while the lock screen is up.
		boolean flag = km.inKeyguardRestrictedInputMode();
		KLog.d(flag ? "手机睡眠中.." : "手机未睡眠...");  
        return flag;

	}
	
	/**
	 * 是否wifi已连接
	 * 
	 * @return
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(wifiNetworkInfo.isConnected())  {
			return true;
        }
		return false;
	}
	
	/**
	 * 广播安装应用
	 * 
	 * @param file
	 *            安装文件本地路径
	 */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.setType("application/vnd.android.package-archive");
		intent.setData(Uri.fromFile(file));
		// setData clears the type and setType clears the data, so only this combined call decides
		// the intent's data and MIME type.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK is required when starting an activity from a Context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	
	/**
	 * 是否为手机。true:手机()false:平板
	 * 
	 * @return
	 */
	public static boolean isPhone() {
		boolean flag = false;
		int type = ((TelephonyManager) YActivityM.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
		// Only PHONE_TYPE_NONE counts as a tablet. Any radio type, such as GSM, CDMA or SIP,
		// counts as a phone.
		if(type == TelephonyManager.PHONE_TYPE_NONE) {
			flag = false;
			KLog.d("Current device is Tablet!");
		} else {
			flag = true;
			KLog.d("Current device is phone!");
		}
		return flag;
	}
	
	/**
	 * 获得设备屏幕的宽度
	 * 
	 * @return
	 */
	public static int getDeviceWidth() {
		// Pixel size of the default display, which swaps width and height when the screen rotates.
		return ((WindowManager) YActivityM.getApplication().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
	}
	
	public static int getDeviceHeight() {
		return ((WindowManager) YActivityM.getApplication().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
	}
	
	@TargetApi(3)
	public static String getDeviceIMEI() {
		String imei;
		// Phones report the telephony device id. Other devices fall back to
		// Settings.Secure.ANDROID_ID, so the value is not always an IMEI.
		if(isPhone()) {
			imei = ((TelephonyManager)YActivityM.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
		} else {
			imei = Settings.Secure.getString(YActivityM.getApplication().getContentResolver(), 
					Settings.Secure.ANDROID_ID);  
		}
		KLog.d("当前设备IMEI码: " + imei);
		return imei;
	}
	
	public static String getMacAddress() {
		WifiManager wifi = (WifiManager) YActivityM.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String mac = info.getMacAddress();
		KLog.d("当前mac地址: " + (mac ==null ? "null" : mac));
		// Colons are stripped, so colon-separated hex becomes twelve contiguous hex digits. A null
		// address yields "".
		return mac == null ? "" : mac.replace(":", "");
	}
	
	public static String getVersionName() {
		// "0" is returned when the package lookup fails. That equals the default that isFirstRun
		// reads, so a failed lookup makes isFirstRun report false.
		String version = "0";
		try {
			Context context = YActivityM.getApplication();
            PackageManager pm = context.getPackageManager();  
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0); 
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        	KLog.d("getAppVersion", e);
        }
		KLog.d("该应用的版本号: " + version);
		return version;
	}
	
	/** 当前应用的名称 */
	public String getAppName(Context context) {
		// Holds the app label, or null if the lookup fails. Unlike the rest of
		// the class, this method needs an instance.
		String packageName = null;
		try {
			Context ctx = context;
			PackageManager pm = ctx.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(
					context.getPackageName(), 0);
			// A nonzero labelRes means the label is a string resource. Otherwise the package
			// manager resolves the label, for example a literal set in the manifest.
			int labelRes = packageInfo.applicationInfo.labelRes;
			packageName = labelRes != 0 ? context.getResources().getString(labelRes)
					: pm.getApplicationLabel(packageInfo.applicationInfo).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageName;
	}

	private static final String VERSION_NAME = "versionName";
	private static final String VERSION_CODE = "versionCode";
	/**
	 * Gathers versionName (or "not set" when null) and versionCode, then every field declared
	 * directly on Build, read reflectively. Nested classes such as Build.VERSION are not included,
	 * because their fields are not declared on Build.
	 */
	public static Properties collectDeviceInfo(Context context) {
		Properties info = new Properties();
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "not set"
						: pi.versionName;
				int versionCode = pi.versionCode;
				info.put(VERSION_NAME, versionName);
				// versionCode is stored as an Integer, not a String, so Properties.getProperty
				// would not return it; collectDeviceInfoStr reads values with get instead.
				info.put(VERSION_CODE, versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			KLog.d("Error while collect package info", e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				// field.get(null) reads static values. A field that fails to read is logged and
				// skipped, and the loop continues with the rest.
				field.setAccessible(true);
				info.put(field.getName(), field.get(null));
				KLog.d(field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				KLog.d("Error while collect crash info", e);
			}
		}
		return info;
	}
	
	/** 将设备信息拼接为字符串 */
	public static String collectDeviceInfoStr(Context context) {
		Properties deviceProperties = collectDeviceInfo(context);
		Set<Object> set = deviceProperties.keySet();
		Iterator<Object> iterator = set.iterator();
		Object key;
		// Produces one "key:value, " line per property, indented by three tabs and wrapped in
		// braces. Key order follows the hash table, so it varies.
		StringBuilder deviceInfo = new StringBuilder("{\n");
		while(iterator.hasNext()){
			key = iterator.next();
			deviceInfo.append("\t\t\t"+key+":"+deviceProperties.get(key)+", "+"\n");
		}
		deviceInfo.append("}");
		return deviceInfo.toString();
	}
	
	public static boolean hasSDCard() {
		// Only a read-write mount counts. A read-only mount or missing storage returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 强制隐藏软键盘
	 */
	@TargetApi(3)
	public static void hideSoftInput(Context context) {
        // The context must be an Activity or the cast throws. peekDecorView returns null when no
        // decor view exists yet, and then nothing happens.
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
	
	@TargetApi(3)
	public static void hideSoftInput(Context context, EditText editText) {
		// Focus is cleared first so the field does not keep its focused state after the keyboard
		// hides.
		editText.clearFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);  
    }  
	
	/** 显示软键盘
	 * @param editText
	 */
	@TargetApi(3)  
    public static void showSoftInput(Context context, EditText editText) {  
		// The field is made focusable and focused before the request, so the input method has a
		// focused target to show for.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager imm =(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);  
        imm.showSoftInput(editText, 0);  
    }
	
	/** 切换软键盘的显示状态
	 * @param editText
	 */
	@TargetApi(3)  
    public static void toggleSoftInput(Context context, EditText editText) {  
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager imm =(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);  
        // With SHOW_FORCED, this shows the keyboard when hidden and hides it when shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);  
    }  
	
	public static void goHome(Context context) {
		KLog.d("返回键回到HOME，程序后台运行...");
        Intent i= new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        // Starts the home launcher in a new task without finishing this app, which keeps running
        // in the background.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(i);
	}
	
	/** 获取状态栏的高度 */
	@TargetApi(3)
	public static int getStatusBarHeight(Activity context) {
		Rect localRect = new Rect();
		context.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(localRect);
		// The top of the visible display frame equals the status bar height when the bar is shown.
		// The value depends on the window having been laid out.
		return localRect.top;
	}
	
	/**
	 * 获取顶部标题栏的高度
	 */
	public static int getTopBarHeight(Activity context) {
		// The content view's top offset within the window, i.e. the height of whatever sits above
		// the content, such as a title bar.
		return context.getWindow()
				.findViewById(android.R.id.content).getTop();
	}
	
	/** 获取当前网络类型 */
	public static int getNetworkType(Context context) { 
		TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns the raw TelephonyManager network type, unlike getNetWorkClass, which collapses
		// it to 2, 3, 4 or 0.
		return mTelephonyManager.getNetworkType();
	}
	
	/** 获取国家和运营商 */
	public static String getNetworkOperator() {
		String operator = ((TelephonyManager) YActivityM.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
		return operator;
	}
	public static String getNetworkOperatorName() {
		String operatorName = ((TelephonyManager) YActivityM.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
		return operatorName;
	}
	public static int getPhoneType() {
		int phoneType = ((TelephonyManager) YActivityM.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
		return phoneType;
	}
	
	/**
	 * 2G:NETWORK_TYPE_GPRS NETWORK_TYPE_EDGE 
	   3G：NETWORK_TYPE_UMTS NETWORK_TYPE_HSDPA NETWORK_TYPE_HSPA  NETWORK_TYPE_EVDO_B
	   4G：NETWORK_TYPE_LTE
	 */
	public static int getNetWorkClass() {
        TelephonyManager telephonyManager =(TelephonyManager)YActivityM.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Maps the raw type to a generation: 2, 3 or 4. Any type not listed returns 0, the same
        // code getNetWorkStatus uses for no network.
        switch (telephonyManager.getNetworkType()) {
        //2G网络
        case TelephonyManager.NETWORK_TYPE_GPRS:  //1 GPRS
        case TelephonyManager.NETWORK_TYPE_EDGE:  //2 联通2G EGPRS
        case TelephonyManager.NETWORK_TYPE_CDMA:  //4 电信2G CDMA
        case TelephonyManager.NETWORK_TYPE_1xRTT: //7 电信2G CDMA
        case TelephonyManager.NETWORK_TYPE_IDEN:  //11 iDen协议网络 
            return 2;   
        //3G网络
        case TelephonyManager.NETWORK_TYPE_UMTS:// 3 CDMA  联通  3G
        case TelephonyManager.NETWORK_TYPE_EVDO_0: //5 CDMA  电信  3G
        case TelephonyManager.NETWORK_TYPE_EVDO_A: //6 CDMA  电信  3G
        case TelephonyManager.NETWORK_TYPE_HSDPA: //8  CDMA  联通  3.5G
        case TelephonyManager.NETWORK_TYPE_HSUPA: //9  CDMA  联通  3.5G
        case TelephonyManager.NETWORK_TYPE_HSPA: //10 CDMA  联通  3.5G
        case TelephonyManager.NETWORK_TYPE_EVDO_B: //12 CDMA 电信  3.5G
        case TelephonyManager.NETWORK_TYPE_EHRPD:  //14 电信3.5G EHRPD
        case TelephonyManager.NETWORK_TYPE_HSPAP:  //15 联通3.75G HSPAP
            return 3;   
        //4G网络
        case TelephonyManager.NETWORK_TYPE_LTE: // 13 LTE，移动4G
            return 4;   
        default:
            return 0;
        }
    }
	
	/** 是否已经连接上网络（gprs或wifi） */
	public static boolean isNetWorkConnected() {
		ConnectivityManager connectivitymanager = (ConnectivityManager) YActivityM.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivitymanager.getActiveNetworkInfo();
        if (networkInfo != null) {  
            // isAvailable is a weaker test than isConnected. getNetWorkStatus requires an actual
            // connection, so the two methods can disagree.
            return networkInfo.isAvailable();  
        }
        return false;  
	}
	
	/** 获取当前网络状态 无网络0 4G网络4 2G网络2 3G网络3 WiFi网络1 */
	public static int getNetWorkStatus() {
		ConnectivityManager connectivitymanager = (ConnectivityManager) YActivityM.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivitymanager.getActiveNetworkInfo();
		// Result codes: 1 for Wi-Fi, 2/3/4 for mobile by generation, and 0 for no connection,
		// other network types, or a mobile type that getNetWorkClass does not list.
		if (info != null && info.isConnected()) {
			int type = info.getType();  
            if (type == ConnectivityManager.TYPE_WIFI) {
                 return 1;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {   
                 return getNetWorkClass();
            }  
		}
		return 0;
	}
	
	/** 应用首次运行 当删除掉版本号和新版本号不同都会激活 */
	public static boolean isFirstRun() {
		boolean isRun = false;
		SharedPreferences sp = YActivityM.getApplication().getSharedPreferences(TAG, Context.MODE_PRIVATE);  

		String versionName = getVersionName();  
		String savedVersionName = sp.getString("version", "0");  

		if (!savedVersionName.equals(versionName)) {  
			// apply saves asynchronously, but the in-memory preferences update at once, so an
			// immediate second call already sees the new version.
			sp.edit().putString("version", versionName).apply();  
		    isRun = true;  
		}
		return isRun;
	}
	/**
	 * Static initialization finishes before any method of the class runs, so declaring TAG below
	 * isFirstRun does not leave it null there.
	 */
	private static final String TAG = ABAppUtil.class.getSimpleName();
	
	/** int版本号 */
	public static int getVersionCode(){
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			versionCode = YActivityM.getApplication().getPackageManager().getPackageInfo(YActivityM.getApplication().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	/** 获取栈顶Activity的类名 */
	public static String getTopActivity() {
		String topActivity = "";
		ActivityManager activityManager = (ActivityManager) YActivityM.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> localList = activityManager.getRunningTasks(1);
		// An empty string is returned when no task is reported.
		if(localList != null && !localList.isEmpty()) {
			topActivity = localList.get(0).topActivity.getClassName();
		}
		return topActivity;
	}
	
	/**
	 * 判断当前系统是否高于等于当前的版本num <br>
	 * <p>
	 * alpha4.0:15<br>
	 * alpha4.1:16<br>
	 * alpha4.2:17<br>
	 * alpha4.3:18<br>
	 * alpha4.4:19
	 * </p>
	 * 
	 * @return
	 */
	public static boolean is_11() {
		// Each is_N returns SDK_INT >= N. On API 19, for example, is_19 is true and is_20 is
		// false.
		return android.os.Build.VERSION.SDK_INT >= 11;
	}

	public static boolean is_12() {
		return android.os.Build.VERSION.SDK_INT >= 12;
	}

	public static boolean is_13() {
		return android.os.Build.VERSION.SDK_INT >= 13;
	}

	public static boolean is_14() {
		return android.os.Build.VERSION.SDK_INT >= 14;
	}

	public static boolean is_15() {
		return android.os.Build.VERSION.SDK_INT >= 15;
	}

	public static boolean is_16() {
		return android.os.Build.VERSION.SDK_INT >= 16;
	}

	public static boolean is_17() {
		return android.os.Build.VERSION.SDK_INT >= 17;
	}

	public static boolean is_18() {
		return android.os.Build.VERSION.SDK_INT >= 18;
	}

	public static boolean is_19() {
		return android.os.Build.VERSION.SDK_INT >= 19;
	}

	public static boolean is_20() {
		return android.os.Build.VERSION.SDK_INT >= 20;
	}

	public static boolean is_21() {
		return android.os.Build.VERSION.SDK_INT >= 21;
	}
	
	public static boolean is_22() {
		return android.os.Build.VERSION.SDK_INT >= 22;
	}

	public static boolean is_23() {
		return android.os.Build.VERSION.SDK_INT >= 23;
	}
	
	public static void notifyGallery(File file) {
		 // insertImage adds the file as a new image entry. A FileNotFoundException is logged, and
		 // the scan broadcast below is still sent.
		 try {
             // 将文件插入系统图库
             MediaStore.Images.Media.insertImage(YActivityM.getMainActivity().getContentResolver(),
                     file.getAbsolutePath(), file.getName(), null);
         } catch (FileNotFoundException e) {
             e.printStackTrace();
         }

         // 通知图库更新
         YActivityM.getMainActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));		
	}

}
