/*
 * Query parameters for fetching announcements: channel, platform code, app version, language and a
 * time window. Every shorter constructor chains to the six-argument one and leaves endTime null.
 * The two shortest also fix the channel to Android and use a fixed platform code.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class AnnouncementTipsReqBean extends BaseReqBean {
	private String channel;
	private String platformCode;
	private String version;
	private String lan;
	/**
	 * Boxed so that a missing bound can be null.
	 */
	private Long startTime;
	private Long endTime;

	public AnnouncementTipsReqBean(String lan, Long startTime) {
		// Uses a fixed version string instead of taking one from the caller.
		this("Android", "SINENG_BUSINESS","1.0.1", lan,startTime , null);
	}

	/**
	 *
	 * @param version     软件使用的版本
	 * @param lan     手机语言环境
	 * @param startTime     获取的最早公告的时间
	 */
	public AnnouncementTipsReqBean(String version, String lan, Long startTime) {
		this("Android", "SINENG_BUSINESS",version, lan, startTime , null);
	}

	/**
	 *
	 * @param channel		渠道号
	 * @param platformCode	平台号
	 * @param version		当前软件版本号
	 * @param lan			当前手机语言
	 * @param startTime 	起始时间
	 */
	public AnnouncementTipsReqBean(String channel, String platformCode, String version, String lan, Long startTime) {
		this(channel, platformCode, version, lan, startTime, null);
	}

	public AnnouncementTipsReqBean(String channel, String platformCode, String version, String lan, Long startTime, Long endTime) {
		this.channel = channel;
		this.platformCode = platformCode;
		this.version = version;
		this.lan = lan;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public String getLan() {
		return lan;
	}

	public void setLan(String lan) {
		this.lan = lan;
	}

	public String getPlatformCode() {
		return platformCode;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
