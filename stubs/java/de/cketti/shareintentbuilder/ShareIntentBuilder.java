// Stand-in for ShareIntentBuilder (de.cketti.shareintentbuilder, not served).
package de.cketti.shareintentbuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Builds an ACTION_SEND intent for plain text and starts it through the system chooser.
 */
public class ShareIntentBuilder {

    private final Context context;
    private final Intent intent;

    private ShareIntentBuilder(Context context) {
        this.context = context;
        this.intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
    }

    public static ShareIntentBuilder from(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return new ShareIntentBuilder(context);
    }

    public ShareIntentBuilder text(CharSequence text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    /** Opens the system chooser for the share intent. */
    public void share(CharSequence chooserTitle) {
        Intent chooser = Intent.createChooser(new Intent(intent), chooserTitle);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
