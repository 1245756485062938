package core.app.utils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StubBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observer;
import start.BackendTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Harness.waitFor;

/**
 * The upload service: a key from v1/auth, then the file; only a reply with code "88888" gives a
 * path, and that path serves the file back.
 */
@RunWith(BackendTestRunner.class)
public class UploadServiceTest {

    /**
     * Writes the bytes into the application's files directory under this name, replacing any file
     * already there, and returns it so its path can be handed to the upload service.
     */
    static File file(String name, byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();
        return file;
    }

    /** What uploadFile hands to its observer on the main thread. */
    static class Results implements Observer<String> {
        /**
         * Every value onNext delivered, in order; the tests read index 0, so await must have
         * returned first.
         */
        final List<String> paths = new ArrayList<String>();
        /**
         * Set by onError and left null on success, so a test can tell a missing file from an
         * upload that was refused.
         */
        Throwable error;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            error = e;
        }

        @Override
        public void onNext(String path) {
            paths.add(path);
        }

        /**
         * Returns as soon as one path or an error has arrived, idling the main looper between
         * checks so callbacks posted there can run. onCompleted is not awaited, so only the first
         * value is sure to be present. After Harness.waitFor's ten seconds it fails instead.
         */
        void await() throws Exception {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !paths.isEmpty() || error != null;
                }
            });
        }
    }

    @Test
    public void uploadedFileIsServedBack() throws Exception {
        StubBackend.start().reset();
        byte[] photo = "a photo".getBytes(StandardCharsets.UTF_8);
        Results results = new Results();
        UploadService.uploadFile(file("photo.jpg", photo).getPath(), results);
        results.await();
        String path = results.paths.get(0);
        assertTrue(path, path.startsWith(System.getProperty("backend.url") + "files/") && path.endsWith(".jpg"));
        // A synchronous OkHttp GET of the returned path, made on the test thread, so its header
        // and body can be checked directly.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute();
        assertEquals("image/jpeg", response.header("Content-Type"));
        assertArrayEquals(photo, response.body().bytes());

        // single() on the blocking form fails unless exactly one value is emitted; the same bytes
        // under another name must get a different path.
        String second = UploadService.uploadFileObservable(file("photo2.jpg", photo).getPath()).toBlocking().single();
        assertTrue(second.startsWith(System.getProperty("backend.url") + "files/") && !second.equals(path));
    }

    /** A refused upload (an empty file) gives an empty path; a missing file ends in an error. */
    @Test
    public void refusedOrMissingFileGivesNoPath() throws Exception {
        StubBackend.start().reset();
        // The zero-byte file exists, so the upload is attempted; the expected outcome is an empty
        // path, not an error.
        String empty = file("empty.jpg", new byte[0]).getPath();
        Results results = new Results();
        UploadService.uploadFile(empty, results);
        results.await();
        assertEquals("", results.paths.get(0));
        assertEquals("", UploadService.uploadFileObservable(empty).toBlocking().single());

        Results missing = new Results();
        // Nothing is written under this name, so the service must end in onError without emitting
        // a path.
        UploadService.uploadFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.jpg").getPath(),
                missing);
        missing.await();
        assertTrue(missing.paths.isEmpty());
        assertEquals("要上传的文件不存在!", missing.error.getMessage());
    }
}
