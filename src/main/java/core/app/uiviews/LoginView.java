/*
 * A LinearLayout built from XML attributes; its constructor runs init() right after the superclass
 * setup.
 */
package core.app.uiviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LoginView extends LinearLayout {

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init(){
    }

}
