// Stand-in for the support library's AlertDialog: its Builder hands everything to the platform AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialog {

    private AlertDialog() {
    }

    public static class Builder {

        private final android.app.AlertDialog.Builder platformBuilder;

        public Builder(Context context) {
            platformBuilder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setMessage(CharSequence message) {
            platformBuilder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            platformBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            platformBuilder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Returns a platform dialog, whereas the support Builder returns a support AlertDialog.
         */
        public android.app.AlertDialog create() {
            return platformBuilder.create();
        }
    }
}
