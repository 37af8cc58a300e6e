/*
 * A request body set once through the constructor, with getters only; adaptObjectTypeList is a
 * single string, not a list, so any list format is the caller's to build.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class AddTagReqBean extends BaseReqBean {
    private String name;
    private String description;
    private String adaptObjectTypeList;

    public AddTagReqBean(String name, String description, String adaptObjectTypeList) {
        this.name = name;
        this.description = description;
        this.adaptObjectTypeList = adaptObjectTypeList;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAdaptObjectTypeList() {
        return adaptObjectTypeList;
    }
}
