/*
 * Connects the preview TextureView to the camera. When the surface appears, its size is saved and
 * the camera is opened; later size changes re-fit the preview.
 */
package core.app.video;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class Video6SurfaceListener implements TextureView.SurfaceTextureListener {
    final Video6Activity activity;

    Video6SurfaceListener(Video6Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The size is saved before openCamera, so the camera setup can read the preview
        // dimensions.
        activity.previewWidth = width;
        activity.previewHeight = height;
        activity.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        activity.adjustPreview(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the system release the SurfaceTexture after this callback; no
        // cleanup is done here.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
