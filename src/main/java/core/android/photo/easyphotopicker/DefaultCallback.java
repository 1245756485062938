package core.android.photo.easyphotopicker;

/**
 * Callbacks with nothing done on an error or a cancel; subclasses handle the picked file.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source) {
    }
}
