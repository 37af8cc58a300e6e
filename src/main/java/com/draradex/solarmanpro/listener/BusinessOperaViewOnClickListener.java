/*
 * Callback contract for business operation cards to report user actions. These are date-range
 * picks with display texts, type picks with start and end timestamps, clicks keyed by an int type,
 * and item clicks that carry an id and name, optionally with relation and role-code data.
 */
package com.draradex.solarmanpro.listener;

import com.draradex.solarmanpro.bean.permission.RelationEntity;
import com.draradex.solarmanpro.bean.permission.RoleCodeItemEntity;

import java.util.List;

public interface BusinessOperaViewOnClickListener {

    void onDatePick(boolean isStart, int dayYear, String dayYearStartText, String dayYearEndText, String dayYearRangeText, String dayYearRangeValue);

    void onClick(int type);

    void onTypePick(boolean isStart, int dayYear, long startTime, long endTime, int value);

    void onClick(int type, String start, String end);
    void onClick(int type, String start);

    void onItemClick(int type, String id, String name);

    void onItemClick(int type, String id, String name, RelationEntity relationEntity, List<RoleCodeItemEntity> roleCodeItems);

}
