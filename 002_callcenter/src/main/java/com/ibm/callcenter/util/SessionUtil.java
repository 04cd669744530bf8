package com.ibm.callcenter.util;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;

public class SessionUtil {

    private final static Logger logger = LoggerFactory.getLogger(SessionUtil.class);

    @RequestMapping("/setSession")
    public static void setSession(String key, Object value, HttpServletRequest req) {
        logger.info("session 存储值");
        logger.info("sessionId:" + req.getSession().getId());
        req.getSession().setAttribute(key, value);
        logger.info("sessionId:" + req.getSession().getId());
        logger.info("key:" + key + " value:" + value);
    }

    @RequestMapping("/getSession")
    public static Object getSession(String key, HttpServletRequest req) {
        logger.info("session 取值");
        logger.info("sessionId:" + req.getSession().getId());
        Object value = req.getSession().getAttribute(key);
        logger.info("key:" + key + " value:" + value);
        logger.info("sessionId:" + req.getSession().getId());
        return value;
    }

    public static void removeSession(String key, HttpServletRequest req) {
        logger.info("移除session");
        req.getSession().removeAttribute(key);
    }
}
