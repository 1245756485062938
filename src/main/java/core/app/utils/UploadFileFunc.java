/*
 * An Rx map step that uploads the file at a path and returns the reply text. It fetches a key from
 * UploadService, posts a multipart body with a "key" part and an "uploadFileName" file part to
 * uploadUrl, and reads the reply. It returns null on a non-success status or any exception, and
 * both calls block.
 */
package core.app.utils;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.functions.Func1;

final
class UploadFileFunc implements Func1 {
    @Override
    public Object call(Object filePath) {
        return uploadFile((String) filePath);
    }

    public String uploadFile(String filePath) {
        String body = null;
        File file = new File(filePath);
        try {
            String key = UploadService.fetchUploadKey();

            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .addPart(Headers.of("Content-Disposition", "form-data;name=\"key\""), RequestBody.create(null, key))
                    .addFormDataPart("uploadFileName", file.getName(), fileBody).build();

            Request request = new Request.Builder().url(UploadService.uploadUrl).post(requestBody).build();
            Response response = UploadService.getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                body = response.body().string();
            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return body;
    }
}
