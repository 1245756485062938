/*
 * Click handler for ImageDialog's image: it closes the shown dialog first, then passes the click
 * to the caller's callback if one was given.
 */
package core.app.dialog;

import rx.functions.Action1;

class ImageClickAction implements Action1<Void> {

    final ImageDialog dialog;

    ImageClickAction(ImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Void aVoid) {
        onClick(aVoid);
    }

    public void onClick(Void aVoid) {
        ImageDialog.close();
        if (dialog.callback != null) {
            dialog.callback.call(aVoid);
        }
    }
}
