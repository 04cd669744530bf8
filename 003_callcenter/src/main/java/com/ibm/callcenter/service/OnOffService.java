/*
 * Service built on BaseService for OnOff and Long, whose other calls are addressed by a String
 * key. It reads a status, five messages (default, web, wechat, app and phone) and a time. It can
 * save all fields at once or set one field at a time, and each setter returns an OnOff.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.OnOff;
import com.ibm.callcenter.util.base.BaseService;

public interface OnOffService extends BaseService<OnOff,Long> {
    /**
     * Returns a primitive boolean, while save and setStatus take a Boolean that may be null.
     */
    boolean getStatusByKey(String questionBankKey);

    String getDefaultMessage(String questionBankKey);

    String getWebMessage(String questionBankKey);

    String getWechatMessage(String questionBankKey);

    String getAppMessage(String questionBankKey);

    String getPhoneMessage(String questionBankKey);

    Integer getTimeByKey(String key);

    OnOff getOnOff(String key);
    OnOff save(String key,Boolean status,String defaultMessage,String webMessage,String wechatMessage,String appMessage,String phoneMessage,Integer time);

    OnOff setStatus(String key,Boolean status);

    OnOff setDefaultMessage(String key,String defaultMessage);

    OnOff setWebMessage(String key,String webMesage);

    OnOff setWechatMessage(String key,String wechartMessage);

    OnOff setAppMessage(String key,String appMessage);

    OnOff setPhoneMessage(String key,String phoneMessage);

    OnOff setTime(String key,Integer time);

    /**
     * Takes only the key and returns nothing.
     */
    void updateRedis(String key);

}
