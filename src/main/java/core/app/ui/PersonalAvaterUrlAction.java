/*
 * Passes each emitted address string to PersonalActivity.uploadAvatar(qnurl); a non-String value
 * fails the cast.
 */
package core.app.ui;

import rx.functions.Action1;

class PersonalAvaterUrlAction implements Action1 {
    final PersonalActivity activity;

    PersonalAvaterUrlAction(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleAvaterUrl((String) o);
    }

    public void handleAvaterUrl(String qnurl) {
        activity.uploadAvatar(qnurl);
    }
}
