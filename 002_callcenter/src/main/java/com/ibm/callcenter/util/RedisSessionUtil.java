/*
 * Reads, writes and deletes whole RedisSession maps in RedisService, stored under a user id key.
 * Callers load a map with getSession, change it, then write it back with setSession. An empty
 * session that getSession creates is not stored until setSession is called.
 */
package com.ibm.callcenter.util;

import com.ibm.callcenter.service.RedisService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 
 * @Description  redis Session的序列化与反序列化及其其他相关操作
 */
@Component
public class RedisSessionUtil {

    private static final Logger logger = LoggerFactory.getLogger(RedisSessionUtil.class);

    /**
     * Default lifetime passed by the two-argument setSession.
     */
    private final long SECONDS = 300L;

    private RedisService redisService;

    @Autowired
    public RedisSessionUtil(RedisService redisService) {
        this.redisService = redisService;
    }

    /**
     * 
     * @Description  获取RedisSession
     */
    public RedisSession<String,Object> getSession(String userId) {
        try {
            @SuppressWarnings("unchecked")
            RedisSession<String, Object> session = (RedisSession<String, Object>) redisService.get(userId);
            if (session != null) {
                return session;
            } else {
                return new RedisSession<>();
            }
        } catch (NullPointerException e) {
            logger.error("获取redisSession出错，错误原因{}",e.getMessage());
            return new RedisSession<>();
        }
    }

    /**
     * 
     * @Description  设置RedisSession
     */
    public void setSession(String userId, RedisSession<String, Object> session, Long timeSec) {
        redisService.set(userId, session, timeSec);
    }

    /**
     * 
     * @Description  保存RedisSession默认时长
     */
    public void setSession(String userId, RedisSession<String, Object> session) {
        redisService.set(userId, session, SECONDS);
    }

    /**
     * 
     * @Description  去除RedisSession
     */
    public void remove(String userId) {
        try {
            redisService.remove(userId);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            // Rethrowing the caught Exception compiles without a throws clause because the try
            // body can throw only unchecked exceptions.
            throw e;
        }
    }
}
