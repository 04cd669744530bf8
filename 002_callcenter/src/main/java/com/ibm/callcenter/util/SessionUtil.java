/*
 * Static helpers that set, read and remove attributes on the request's servlet session, logging
 * each step.
 */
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
        // getSession() creates a session when none exists, so reads and removals through these
        // helpers can also start one.
        req.getSession().setAttribute(key, value);
        logger.info("key:" + key);
    }

    @RequestMapping("/getSession")
    public static Object getSession(String key, HttpServletRequest req) {
        logger.info("session 取值");
        Object value = req.getSession().getAttribute(key);
        logger.info("key:" + key);
        return value;
    }

    public static void removeSession(String key, HttpServletRequest req) {
        logger.info("移除session");
        req.getSession().removeAttribute(key);
    }
}
