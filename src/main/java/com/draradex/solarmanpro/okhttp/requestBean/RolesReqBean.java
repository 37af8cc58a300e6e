/*
 * Holds four int parameters (applyScope, page number, page size and modules) with getters and
 * setters, and extends BaseReqBean.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class RolesReqBean extends BaseReqBean {

    private int applyScope;
    private int pageNum;
    private int pageSize;
    private int modules;

    /**
     * All four values are stored as given. Nothing checks that pageNum or pageSize is positive,
     * and there are no defaults, so every caller supplies each one.
     */
    public RolesReqBean(int applyScope, int pageNum, int pageSize, int modules) {
        this.applyScope = applyScope;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.modules = modules;
    }

    public int getApplyScope() {
        return applyScope;
    }

    public void setApplyScope(int applyScope) {
        this.applyScope = applyScope;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getModules() {
        return modules;
    }

    public void setModules(int modules) {
        this.modules = modules;
    }
}
