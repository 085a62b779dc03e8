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

        /** Message. */
        public Builder a(CharSequence message) {
            platformBuilder.setMessage(message);
            return this;
        }

        /** Positive button. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            platformBuilder.setPositiveButton(text, listener);
            return this;
        }

        /** Negative button. */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            platformBuilder.setNegativeButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public android.app.AlertDialog a() {
            return platformBuilder.create();
        }
    }
}
