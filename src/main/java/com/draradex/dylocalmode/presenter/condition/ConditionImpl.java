/*
 * Reads a set of device registers for one serial number over TCP, one request at a time, and
 * reports the collected values or the first error to the attached view. getConditions picks
 * register addresses by type and starts the chain at index 0. Each successful reply stores its
 * value and starts the read for the next index, so requests never overlap.
 */
package com.draradex.dylocalmode.presenter.condition;

import android.content.Context;
import android.util.SparseArray;

import com.draradex.dylocalmode.constant.StatusCodeConsts;
import com.draradex.dylocalmode.model.ReviceOfRead;
import com.draradex.dylocalmode.model.SendOfRead;
import com.draradex.dylocalmode.model.Status;
import com.draradex.dylocalmode.presenter.base.BasePersenter;
import com.draradex.dylocalmode.presenter.base.ICallback;
import com.draradex.dylocalmode.task.TCPTask;

public class ConditionImpl extends BasePersenter<ICondition> {
    private Context mContext;
    private String mSN;

    public ConditionImpl(Context context, String sn) {
        mContext = context;
        mSN = sn;
    }

    public void getConditions(int type) {
        if (!isViewAttached()) return;
        getView().onPrepare();
        // SparseArray keeps keys sorted, so for type 1 the reads go 200, 213, 244, 248 regardless
        // of insertion order.
        final SparseArray<String> registers = new SparseArray<>();
        switch (type) {
            case 0:
                registers.put(200, null);
                registers.put(213, null);
                break;
            case 1:
                registers.put(244, null);
                registers.put(248, null);
                registers.put(200, null);
                registers.put(213, null);
                break;
            case 3:
                registers.put(200, null);
                registers.put(213, null);
                registers.put(235, null);
                break;
            default:
                break;
        }
        if (registers.size() > 0) {
            getValues(registers, 0);
        } else {
            // Types with no register set, such as 2, report success with a null result instead of
            // an empty map.
            getView().onSuccess(null);
        }
    }


    private void getValues(final SparseArray<String> registers, final int index) {

        // index must lie in 0..size-1; keyAt gives the register address read in this step.
        String string = new SendOfRead(mSN, registers.keyAt(index)).toString();

        TCPTask readTask = new TCPTask(new ICallback<String[]>() {
            @Override
            public void onSuccess(String[] strings) {
                if (!isViewAttached()) return;
                ReviceOfRead reviceOfRead = new ReviceOfRead(strings);
                String values = reviceOfRead.getValue();
                // Any status other than "01" ends the chain, and the returned value is used as the
                // status code for the error message.
                if ("01".equals(reviceOfRead.getStatus())) {//如果读取成功则记录数据
                    // Putting to an existing key replaces its value without changing size or key
                    // order, so the indexes used by later steps stay valid.
                    registers.put(registers.keyAt(index), values);
                    if (index < registers.size() - 1) {
                        getValues(registers, index + 1);
                    } else {
                        getView().onSuccess(registers);
                    }
                } else {
                    getView().onError(new Status(values, StatusCodeConsts.getStatusMsg(mContext, values)));
                }
            }

            @Override
            public void onFail() {
                // A transport failure is reported with code "-1" and, like a detached view, stops
                // the remaining reads.
                if (!isViewAttached()) return;
                getView().onError(new Status("-1", StatusCodeConsts.getStatusMsg(mContext, "-1")));
            }

            @Override
            public void onComplete() {

            }
        });
        readTask.execute(string);
    }
}
