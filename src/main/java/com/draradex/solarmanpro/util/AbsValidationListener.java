/*
 * Saripaar calls onValidationFailed with the errors of a failed validation. Only the first is
 * shown, as a short toast built with the context of its own view.
 */
package com.draradex.solarmanpro.util;

import android.content.Context;

import com.draradex.commonutil.viewutil.ToastUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

/**
 * Validation listener whose failure shows the first failed rule's message; screens supply only
 * onValidationSucceeded.
 */
public abstract class AbsValidationListener implements Validator.ValidationListener {

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Relies on the list holding at least one error. getCollatedErrorMessage joins the
        // messages of every rule that failed on that view.
        ValidationError error = errors.get(0);
        Context context = error.getView().getContext();
        ToastUtil.showShort(context, error.getCollatedErrorMessage(context));
    }
}
