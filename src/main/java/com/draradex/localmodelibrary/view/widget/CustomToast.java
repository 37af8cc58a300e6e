/*
 * Builder for a short Toast. The builder only stores the context and the message, build creates
 * the Toast from them, and show displays that same Toast each time it is called.
 */
package com.draradex.localmodelibrary.view.widget;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {
    private Toast toast;

    private CustomToast(Builder builder) {
        toast = Toast.makeText(builder.context, builder.message, Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }

    public static class Builder {
        private Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public CustomToast build() {
            return new CustomToast(this);
        }
    }
}
