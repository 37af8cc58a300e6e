/*
 * String keys naming data fields, mixing snake_case and camelCase spellings, so the exact string
 * must match what each consumer expects.
 */
package com.draradex.solarmanpro.constant;

public class ConditionType {
    public static final String ID = "id";
    public static final String NAME = "name";
    /**
     * Two creation-date keys exist, created_date and createdDate; they are different strings and
     * not interchangeable.
     */
    public static final String CREATED_DATE_NEW = "created_date";
    public static final String CREATED_DATE = "createdDate";
    public static final String LAST_MODIFY_DATE = "lastModifiedDate";
    public static final String LAST_UPDATE_TIME = "last_update_time";
    public static final String UPDATE_TIME = "update_time";
    public static final String COLLECT_TIME = "collectionTime";
    public static final String ALERT_TIME = "alertTime";
    public static final String DEVICE_SN = "device_sn";
    /**
     * Three full-power-hours keys differ in form and period: snake_case day, snake_case yesterday,
     * and camelCase day.
     */
    public static final String FULL_HOUR = "full_power_hours_day";
    public static final String FULL_HOUR_YESTERDAY = "full_power_yesterday_hours";
    public static final String FULL_HOUR_DAY = "fullPowerHoursDay";
    public static final String PR = "pr";
    /**
     * GEN_DAY maps to generation_value and GEN_TOTAL to generation_upload_total_offset, so the
     * constant name does not spell the key.
     */
    public static final String GEN_DAY = "generation_value";
    public static final String GEN_POWER = "generation_power";
    public static final String GEN_CAPACITY = "generation_capacity";
    public static final String GEN_TOTAL = "generation_upload_total_offset";
}
