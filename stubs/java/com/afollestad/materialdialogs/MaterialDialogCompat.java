// A small replacement for material-dialogs' com.afollestad.materialdialogs.MaterialDialogCompat: its Builder is Android's AlertDialog.Builder.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialogCompat {

    /**
     * Dialogs built here are plain Android AlertDialogs, without material-dialogs' styling.
     */
    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
