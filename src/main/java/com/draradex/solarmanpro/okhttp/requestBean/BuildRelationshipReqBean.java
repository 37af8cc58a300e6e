/*
 * Request body for building a relationship from a role to a target entity, given by id and numeric
 * type. The fields are boxed, so any of them may be null. Unlike several sibling beans, this one
 * is not Parcelable.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class BuildRelationshipReqBean extends BaseReqBean {
	public BuildRelationshipReqBean(Long roleId, Long targetEntityId, Integer targetEntityType) {
		this.roleId = roleId;
		this.targetEntityId = targetEntityId;
		this.targetEntityType = targetEntityType;
	}

	private Long roleId;
	private Long targetEntityId;
	private Integer targetEntityType;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getTargetEntityId() {
		return targetEntityId;
	}

	public void setTargetEntityId(Long targetEntityId) {
		this.targetEntityId = targetEntityId;
	}

	public Integer getTargetEntityType() {
		return targetEntityType;
	}

	public void setTargetEntityType(Integer targetEntityType) {
		this.targetEntityType = targetEntityType;
	}
}
