/*
 * Upload entry points and shared HTTP plumbing. uploadFile checks that the file exists, uploads
 * it, and extracts the path. It does this work on the io scheduler and delivers the result to the
 * observer on the main thread. uploadFileObservable builds the same kind of chain without
 * schedulers, so the subscriber chooses the threads. Each request goes through the single lazily
 * created OkHttpClient.
 */
package core.app.utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadService {

	/**
	 * Read once at class load; authUrl and uploadUrl are built from it then, so setting
	 * backend.url later changes neither.
	 */
	private static String baseUrl = System.getProperty("backend.url", "https://res.upload.example/");
	private static String authUrl = baseUrl + "v1/auth";
    static String uploadUrl = baseUrl + "v1/upload/file/save?uptype=0";
	private static OkHttpClient client = null;

	static String fetchUploadKey() throws Exception {
		Request request = new Request.Builder().url(authUrl).build();
		Response response = getClient().newCall(request).execute();
		if (!response.isSuccessful()) {
			response.close();
			// The upload steps catch this exception and turn it into a null result.
			throw new NullPointerException("获取上传认证 key 失败!");
		}
		String s = response.body().string();
		JSONObject json = new JSONObject(s);
		// getString throws JSONException when the reply has no "key" field.
		return json.getString("key");
	}

	public static void uploadFile(String path, Observer<String> observer) {
		// Trace: a missing file makes the filter throw, which ends in observer.onError. A failed
		// upload gives null, which the parser turns into "", so the observer gets onNext("").
		Observable.just(path).filter(new FileExistsFunc()).map(new UploadFileFunc()).map(new UploadPathParser())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}

	public static Observable<String> uploadFileObservable(String path) {
		return Observable.just(path).filter(new ExistingFileCheckFunc()).map(new FileUploadFunc()).map(new JsonPathParser());
	}

	/**
	 * Creates the client on first use and reuses it for every later key fetch and upload.
	 */
	static OkHttpClient getClient() {
	    if(client==null)
    		client = new OkHttpClient().newBuilder().build();
		return client;
	}
}
