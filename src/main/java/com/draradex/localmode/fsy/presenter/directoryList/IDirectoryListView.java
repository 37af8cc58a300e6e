package com.draradex.localmode.fsy.presenter.directoryList;

import com.draradex.localmodelibrary.bean.item.Directory;

import java.util.List;

/**
 * Receives the stages of a directory load: start, the loaded directories, then the end.
 */
public interface IDirectoryListView {

    void prepare();

    void getDirectoryList(List<Directory> directoryList);

    void complete();
}
