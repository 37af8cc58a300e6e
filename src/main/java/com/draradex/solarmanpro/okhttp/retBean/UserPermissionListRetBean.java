/*
 * Response with a user's permissions in two lists: codeList of RoleCodeItemEntity codes and
 * dataScopeList of DataScopeListItemEntity scopes. Either list stays null when the response leaves
 * it out, so callers check before reading it.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.bean.permission.DataScopeListItemEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;

import java.util.List;

public class UserPermissionListRetBean extends BaseRetBean {
    private List<RoleCodeItemEntity> codeList;
    private List<DataScopeListItemEntity> dataScopeList;

    public List<RoleCodeItemEntity> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<RoleCodeItemEntity> codeList) {
        this.codeList = codeList;
    }

    public List<DataScopeListItemEntity> getDataScopeList() {
        return dataScopeList;
    }

    public void setDataScopeList(List<DataScopeListItemEntity> dataScopeList) {
        this.dataScopeList = dataScopeList;
    }
}
