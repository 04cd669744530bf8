/*
 * REST endpoints that keep session data in two ways: in the servlet HttpSession, or in Redis under
 * a generated sessionId that the client holds in a cookie. createSession writes key→sessionId and
 * sessionId→value to Redis and sets the cookie. getSessionValue, removeSessionValue and
 * isExistSession later find the sessionId either from a request parameter or, through
 * getSessionId, from the cookie named by key. setSession, getSession and removeSession work only
 * on the container session.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.service.RedisService;
import com.ibm.callcenter.util.MD5Util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SessionController {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Expiry override read by createSession; while it is null or blank the default 1800 is used,
     * and a non-numeric value makes Long.parseLong throw.
     */
    private String sessionTime;

    @Autowired
    private RedisService redisService;

    @RequestMapping("/createSession")
    private void createSession(@RequestParam(value="key") String key, @RequestParam(value="value") Object value, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.info("session 存储值");
        long time = 1800L;
        if(sessionTime != null && !"".equals(sessionTime)) {
            time = Long.parseLong(sessionTime.trim());
        }

        //生成sessionId
        String sessionId = MD5Util.getSecurity(value.toString());
        // The cookie is named after key and is built before the sessionId check, so it is added to
        // the response even when sessionId is empty.
        Cookie cookie = new Cookie(key, sessionId);
        cookie.setPath(request.getContextPath());
        if(sessionId != null && !"".equals(sessionId)) {
            // The key→sessionId entry is written only while key is absent. A second call with the
            // same key but a different value keeps the first sessionId under key, yet the new
            // sessionId→value pair is still stored.
            if(!redisService.exists(key)) {
                redisService.set(key, sessionId, time);   //将sessionId作为value存储进redis
            }
            redisService.set(sessionId, value, time);  //将value作为value存储进redis
        }
        response.addCookie(cookie);   //增加cookie
        logger.info("key:" + key);
    }

    /**
     * 获取sessionId
     */
    @RequestMapping("/getSessionId")
    public String getSessionId(@RequestParam(value="key") String key, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String sessionId = null;
        if(key != null && !"".equals(key)){
            Cookie[] cookies = request.getCookies();
            if(cookies != null && cookies.length > 0){
                // There is no break, so if several cookies share the name, the last one's value
                // wins; null is returned for a blank key or when no cookie matches.
                for(Cookie cookie : cookies){
                    if(cookie.getName().equals(key)){
                        sessionId = cookie.getValue();
                    }
                }
            }
        }
        return sessionId;
    }

    @RequestMapping("/setSession")
    public void setSession(HttpServletRequest req, HttpServletResponse rep){
        logger.info("session 存储值");
        String key = req.getParameter("key");
        String value = req.getParameter("value");

        // getSession() creates a container session if none exists; the value is stored as the raw
        // parameter string.
        req.getSession().setAttribute(key, value);
        logger.info("key:" + key);

        Cookie[] cookies = req.getCookies();
        if(cookies != null && cookies.length > 0){
            for(Cookie cookie : cookies){
                if(cookie.getName().equals(key)){
                    System.out.println(cookie.getName());
                }
            }
        }
    }

    @RequestMapping("/getSession")
    public Object getSession(HttpServletRequest req) {
        logger.info("session 取值");
        String key = req.getParameter("key");
        Object value = req.getSession().getAttribute(key);
        logger.info("key:" + key);
        return value;
    }

    public void removeSession(HttpServletRequest req) {
        logger.info("移除session");
        String key = req.getParameter("key");
        req.getSession().removeAttribute(key);
    }

    @RequestMapping("/getSessionValue")   //直接访问(和普通的/getSession, /setSession,做区别)
    public Object getSessionValue(@RequestParam(value="sessionId") String sessionId, @RequestParam(value="key") String key, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Spring requires both parameters by default, so the blank checks pick the path. A
        // non-blank sessionId is honoured only if it equals the caller's cookie value under key;
        // otherwise the result is null. A blank sessionId falls back to the cookie. E.g.
        // sessionId=abc with cookie key=xyz returns null.
        Object obj = null;
        logger.info("session 取值");
        if(sessionId != null && !"".equals(sessionId)) {
            if(sessionId.equals(getSessionId(key, request, response))) {   //只认调用方自己cookie中的sessionId
                obj = redisService.get(sessionId);
            }
        } else if(key != null && !"".equals(key)){
            sessionId = getSessionId(key, request, response);
            if(sessionId != null && !"".equals(sessionId)) {
                obj = redisService.get(sessionId);
            }
        }
        logger.info("key:" + key);
        return obj;
    }

    @RequestMapping("/removeSessionValue")
    public void removeSessionValue(@RequestParam(value="sessionId") String sessionId, @RequestParam(value="key") String key, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Same resolution as getSessionValue: a supplied sessionId deletes only when it matches
        // the cookie for key.
        if(sessionId != null && !"".equals(sessionId)) {
            if(sessionId.equals(getSessionId(key, request, response))) {   //只认调用方自己cookie中的sessionId
                redisService.remove(sessionId);
            }
        } else if(key != null && !"".equals(key)){
            sessionId = getSessionId(key, request, response);
            if(sessionId != null && !"".equals(sessionId)) {
                redisService.remove(sessionId);
            }
        }
    }

    @RequestMapping("/isExistSession")
    public boolean isExistSession(@RequestParam(value="sessionId") String sessionId, @RequestParam(value="key") String key, HttpServletRequest request, HttpServletResponse response) throws Exception {
        boolean exist = false;
        // Unlike the read and remove endpoints, a supplied sessionId is checked directly against
        // Redis without comparing it to the cookie.
        if(sessionId != null && !"".equals(sessionId)) {
            exist = redisService.exists(sessionId);
        } else if(key != null && !"".equals(key)){
            sessionId = getSessionId(key, request, response);
            if(sessionId != null && !"".equals(sessionId)) {
                exist = redisService.exists(sessionId);
            }
        }
        return exist;
    }
}
