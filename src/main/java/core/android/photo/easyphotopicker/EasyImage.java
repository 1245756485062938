/*
 * Starts the camera, gallery or document picker for a result and turns the answer into a local
 * file handed to Callbacks. openCamera picks the output file in advance and commits its path to
 * shared preferences, so handleActivityResult can still find the shot if the activity was
 * recreated meanwhile. Picked content is copied from its content Uri into the same temp folder.
 * The host must pass its onActivityResult to handleActivityResult, where the request codes are
 * matched. clearPublicTemp reaches the folder through the application set in YActivityM.
 */
package core.android.photo.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import core.android.manager.YActivityM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Takes a photo with the camera app or picks a file from the gallery or documents, and hands the
 * result to Callbacks as a local file. Camera shots and copies of picked files are kept in one
 * temp folder on external storage, emptied by clearPublicTemp().
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source);

        void onImagePicked(File imageFile, ImageSource source);

        void onCanceled(ImageSource source);
    }

    /**
     * Results carrying other request codes are ignored, so the host's own request codes must
     * differ from these.
     */
    private static final int REQ_PICK_FROM_DOCUMENTS = 7457;
    private static final int REQ_PICK_FROM_GALLERY = 7458;
    private static final int REQ_TAKE_PICTURE = 7459;
    private static final String PREFS_NAME = "easyimage";
    private static final String KEY_LAST_CAMERA_PHOTO = "last_camera_photo";
    private static final String FOLDER_NAME = "EasyImage";

    /**
     * The camera app writes the shot straight into the temp folder.
     */
    public static void openCamera(Activity activity) {
        File dir = tempDir(activity);
        // Makes sure the folder exists before its file path is handed to the camera app.
        dir.mkdirs();
        File photo = new File(dir, UUID.randomUUID().toString() + ".jpg");
        // commit writes synchronously, so the path is stored before the camera activity starts.
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LAST_CAMERA_PHOTO, photo.getAbsolutePath()).commit();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file instead of returning it in the result
        // data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_PICK_FROM_GALLERY);
    }

    /**
     * Picks a video from the documents (callers handle DOCUMENTS results as video).
     */
    public static void openDocuments(Activity activity) {
        // From API 19 the storage access framework's ACTION_OPEN_DOCUMENT is used; older versions
        // fall back to ACTION_GET_CONTENT.
        Intent intent = new Intent(Build.VERSION.SDK_INT >= 19 ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        activity.startActivityForResult(intent, REQ_PICK_FROM_DOCUMENTS);
    }

    /**
     * Results of other requests are ignored. Anything but RESULT_OK is a cancel.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        ImageSource source;
        switch (requestCode) {
            case REQ_PICK_FROM_DOCUMENTS:
                source = ImageSource.DOCUMENTS;
                break;
            case REQ_PICK_FROM_GALLERY:
                source = ImageSource.GALLERY;
                break;
            case REQ_TAKE_PICTURE:
                source = ImageSource.CAMERA;
                break;
            default:
                return;
        }
        // A cancelled camera shot keeps its stored path, which is what lastlyTakenButCanceledPhoto
        // reads.
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source);
            return;
        }
        if (source == ImageSource.CAMERA) {
            File photo = lastCameraPhoto(activity);
            // The path is cleared once read, so this shot is never reported again as cancelled.
            activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .remove(KEY_LAST_CAMERA_PHOTO).commit();
            if (photo != null && photo.exists()) {
                callbacks.onImagePicked(photo, source);
            } else {
                callbacks.onImagePickerError(new IOException("the camera saved no photo"), source);
            }
            return;
        }
        try {
            // The gallery and document pickers return the chosen item as the result Intent's data
            // Uri.
            if (data == null || data.getData() == null) {
                throw new IOException("nothing was picked");
            }
            callbacks.onImagePicked(copyToTemp(activity, data.getData()), source);
        } catch (IOException e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    /**
     * The file of the last camera shot that was cancelled, or null when there is none.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        File photo = lastCameraPhoto(context);
        // A path can be stored while the camera never wrote the file; then this returns null.
        return photo != null && photo.exists() ? photo : null;
    }

    /**
     * Deletes the camera shots and picked copies in the temp folder.
     */
    public static void clearPublicTemp() {
        // Only files directly in the folder are deleted.
        File[] files = tempDir(YActivityM.getApplication()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File lastCameraPhoto(Context context) {
        String path = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LAST_CAMERA_PHOTO, null);
        return path == null ? null : new File(path);
    }

    /**
     * On external storage, where the camera app can write; the internal cache when there is none.
     */
    private static File tempDir(Context context) {
        // getExternalCacheDir returns null while external storage is not mounted.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, FOLDER_NAME);
    }

    private static File copyToTemp(Context context, Uri uri) throws IOException {
        MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
        // The extension comes from the resolver's MIME type first, then from the Uri text, then
        // falls back to jpg. For example, type "video/mp4" gives "mp4".
        String extension = mimeTypes.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension == null || extension.length() == 0) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        if (extension == null || extension.length() == 0) {
            extension = "jpg";
        }
        File dir = tempDir(context);
        dir.mkdirs();
        // A random UUID name keeps repeated picks from overwriting each other.
        File file = new File(dir, UUID.randomUUID().toString() + "." + extension);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed even when the copy throws; a partly written file is left in
            // the folder.
            in.close();
            if (out != null) {
                out.close();
            }
        }
        return file;
    }
}
