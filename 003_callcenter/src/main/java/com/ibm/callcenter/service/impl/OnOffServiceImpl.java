/*
 * Feature switches looked up by a string key, each holding an on/off flag, a message per channel
 * (web, WeChat, app, phone, default) and a time value. Every read goes through getOnOff, which
 * checks Redis first and, on a miss, loads the row from the database and writes it into Redis.
 * Writes go through save, which calls updateByKey with one entity; the single-field setters pass
 * null for every other field. Writes do not touch Redis; updateRedis reloads one key from the
 * database into Redis, so readers only see a change once it has been called.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.dao.OnOffDao;
import com.ibm.callcenter.model.OnOff;
import com.ibm.callcenter.service.OnOffService;
import com.ibm.callcenter.service.RedisService;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("OnOffService")
@Transactional
public class OnOffServiceImpl extends BaseServiceImpl<OnOff, Long> implements OnOffService {
    /**
     * Used only by updateRedis.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private OnOffDao onOffDao;

    @Autowired
    private RedisService redisService;

    @Override
    protected BaseDao<OnOff, Long> getBaseDao() {
        return this.onOffDao;
    }

    /**
     * Each getter calls getOnOff and reads one field, so a getter costs one Redis read, plus one
     * database read and one Redis write on a cache miss.
     */
    @Override
    public boolean getStatusByKey(String key) {
    	return getOnOff(key).isOnOff();
    }

    @Override
    public String getDefaultMessage(String key) {
        return getOnOff(key).getDefaultMessage();
    }

    @Override
    public String getWebMessage(String key) {
        return getOnOff(key).getWebMessage();
    }

    @Override
    public String getWechatMessage(String key) {
        return getOnOff(key).getWechatMessage();
    }

    @Override
    public String getAppMessage(String key) {
        return getOnOff(key).getAppMessage();
    }

    @Override
    public String getPhoneMessage(String key) {
        return getOnOff(key).getPhoneMessage();
    }

    @Override
    public Integer getTimeByKey(String key) {
        return getOnOff(key).getTime();
    }

    /**
     * The entity has no id; the row is addressed by keyName through updateByKey. The returned
     * entity holds only the passed arguments, not the stored row.
     */
    @Override
    public OnOff save(String key, Boolean status, String webMessage, String wechatMessage, String appMessage, String phoneMessage, String defaultMessage, Integer time) {

        OnOff entity = new OnOff();
        entity.setKeyName(key);
        entity.setOnOff(status);
        entity.setDefaultMessage(defaultMessage);
        entity.setWebMessage(webMessage);
        entity.setAppMessage(appMessage);
        entity.setWechatMessage(wechatMessage);
        entity.setPhoneMessage(phoneMessage);
        entity.setTime(time);
        onOffDao.updateByKey(entity);
        return entity;
    }

    @Override
    public OnOff setStatus(String key, Boolean status) {
        // For example, setTime("k", 30) reaches save as an entity whose only non-null fields are
        // keyName "k" and time 30.
        return save(key, status, null, null, null, null, null, null);
    }

    @Override
    public OnOff setDefaultMessage(String key, String defaultMessage) {
        return save(key, null, null, null, null, null, defaultMessage, null);
    }

    @Override
    public OnOff setWebMessage(String key, String webMessage) {
        return save(key, null, webMessage, null, null, null, null, null);
    }

    @Override
    public OnOff setWechatMessage(String key, String wechatMessage) {
        return save(key, null, null, wechatMessage, null, null, null, null);
    }

    @Override
    public OnOff setAppMessage(String key, String appMessage) {
        return save(key, null, null, null, appMessage, null, null, null);
    }

    @Override
    public OnOff setPhoneMessage(String key, String phoneMessage) {
        return save(key, null, null, null, null, phoneMessage, null, null);
    }

    @Override
    public OnOff setTime(String key, Integer time) {
        return save(key, null, null, null, null, null, null, time);
    }

    /**
     * Reads the database only. When no row exists it logs an error and leaves whatever Redis holds
     * for that key unchanged.
     */
    @Override
    @Transactional(readOnly = true)
    public void updateRedis(String key) {
        OnOff onOff = onOffDao.getByKey(key);
        if (onOff == null)
            logger.error("不存在该开关 key={}", key);
        if (onOff != null)
            redisService.set(key, onOff);
        // Logs the status, or null when the key has no row.
        logger.debug("开关 {} 状态:{}", key, onOff == null ? null : onOff.isOnOff());
    }

    @Override
    public OnOff getOnOff(String key){
    	// The cast assumes the value stored under this key is an OnOff, as this class writes it.
    	OnOff onOff = (OnOff) redisService.get(key);
        if(onOff==null) {
        	onOff = onOffDao.getByKey(key);
        	// The database result is written back even when it is null.
        	redisService.set(key, onOff);
        }
        return onOff;
    }
	
}
