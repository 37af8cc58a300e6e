/*
 * View contract for the self-test screen, with callbacks for the grouped result list, its failure,
 * and a status text.
 */
package com.draradex.yst830c.presenter.italySelfTest;

import com.draradex.yst830c.model.ItalyGroup;
import com.draradex.yst830c.presenter.base.IView;

import java.util.List;

public interface IItalySelfTest extends IView {
    void onGetDataListSuccess(List<ItalyGroup> list);

    void onGetDataListFail();

    void onStatus(String status);
}
