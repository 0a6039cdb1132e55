/*
 * Stand-in for the MD-Toast library (com.valdesekamdem.library.mdtoast), which no package registry
 * here serves. It has only the members that the app calls: the message shows as an Android toast
 * whose colour tells its type.
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class MDToast extends Toast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_ERROR = 3;
    private static final int TYPE_PLAIN = 0;

    public MDToast(Context context) {
        super(context);
    }

    public static MDToast makeText(Context context, String message, int duration) {
        return makeText(context, message, duration, TYPE_PLAIN);
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        // Plain text on a coloured block; the library also shows a type icon.
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 16, 32, 16);
        view.setBackgroundColor(type == TYPE_SUCCESS ? 0xFF2E7D32 : type == TYPE_ERROR ? 0xFFC62828 : 0xFF424242);

        MDToast toast = new MDToast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
