/*
 * Callbacks that report a precondition value read as an int, or that reading it failed.
 */
package com.draradex.localmode.invt.presenter.precondition;

public interface PreconditionContract {

    interface IPreconditionModel {

        void getPreconditionValueSuccess(int value);

        void getPreconditionValueError();
    }
}
