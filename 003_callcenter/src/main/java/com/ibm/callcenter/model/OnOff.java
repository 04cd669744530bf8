/*
 * Holds one switch with its on/off flag, a default prompt, four channel-specific prompts and a
 * time value. It implements Serializable so instances can be written out whole as bytes. Every
 * field is a String, Long, Integer or Boolean, and each of those types is itself serializable.
 */
package com.ibm.callcenter.model;

import java.io.Serializable;

/**
 * 开关及各渠道提示语（缓存在 Redis）
 */
public class OnOff implements Serializable {

    /**
     * A fixed serialVersionUID lets previously serialized copies still deserialize after
     * compatible edits to the class; changing it makes those stored bytes fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String keyName;

    private Boolean onOff;

    private String defaultMessage;

    private String webMessage;

    private String wechatMessage;

    private String appMessage;

    private String phoneMessage;

    private Integer time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    /**
     * Returns the boxed Boolean, which is null when never set. Using it directly as an if
     * condition would then throw NullPointerException, so test it with
     * Boolean.TRUE.equals(isOnOff()).
     */
    public Boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(Boolean onOff) {
        this.onOff = onOff;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    public String getWebMessage() {
        return webMessage;
    }

    public void setWebMessage(String webMessage) {
        this.webMessage = webMessage;
    }

    public String getWechatMessage() {
        return wechatMessage;
    }

    public void setWechatMessage(String wechatMessage) {
        this.wechatMessage = wechatMessage;
    }

    public String getAppMessage() {
        return appMessage;
    }

    public void setAppMessage(String appMessage) {
        this.appMessage = appMessage;
    }

    public String getPhoneMessage() {
        return phoneMessage;
    }

    public void setPhoneMessage(String phoneMessage) {
        this.phoneMessage = phoneMessage;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
