/*
 * Tag value built in three ways: from fields together with a ready list of types, as a bare add
 * entry, or from the server form, where the types arrive as one comma-separated string. Only id,
 * name and the two flags are exposed through getters.
 */
package com.draradex.solarmanpro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A tag as shown in a tag flow: a real tag, or the "+" entry (isAdd) that opens tag creation;
 * readOnly marks a tag that cannot be picked again. adaptObjectTypeList holds the object types the
 * tag applies to (1 = plant); the server's list form is comma-separated.
 */
public class TagBean {

    private String id;
    private String orgId;
    private String name;
    private String adaptObject;
    private String description;
    private List<Integer> adaptObjectTypeList;
    private boolean isAdd;
    private boolean readOnly;

    public TagBean(String id, String orgId, String name, String adaptObject, String description,
                   List<Integer> adaptObjectTypeList) {
        this.id = id;
        this.orgId = orgId;
        this.name = name;
        this.adaptObject = adaptObject;
        this.description = description;
        this.adaptObjectTypeList = adaptObjectTypeList;
    }

    /**
     * Add-entry form: id, name and the other strings stay null, and readOnly is false.
     */
    public TagBean(List<Integer> adaptObjectTypeList, boolean isAdd) {
        this.adaptObjectTypeList = adaptObjectTypeList;
        this.isAdd = isAdd;
    }

    public TagBean(String id, String orgId, String name, String adaptObject, String description,
                   String adaptObjectTypeList, boolean isAdd, boolean readOnly) {
        // Delegates with a fresh empty list, so the parsing loop below has a list to add to.
        this(id, orgId, name, adaptObject, description, new ArrayList<Integer>());
        if (adaptObjectTypeList != null) {
            for (String type : adaptObjectTypeList.split(",")) {
                // Items that are not all digits after trimming are skipped, so "1, 2,x," gives [1,
                // 2], and a null string leaves the list empty. A digit run beyond the int range
                // makes Integer.valueOf throw NumberFormatException.
                if (type.trim().matches("\\d+")) {
                    this.adaptObjectTypeList.add(Integer.valueOf(type.trim()));
                }
            }
        }
        this.isAdd = isAdd;
        this.readOnly = readOnly;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
