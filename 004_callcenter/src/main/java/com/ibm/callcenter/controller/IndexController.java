/*
 * Maps request paths to view names for the login page, the main page, an online PDF page and
 * content pages, and forwards a sensitive-word reload request through the Feign client. Each
 * handler builds a new ModelAndView without model data. Only toContentPage takes its view name
 * from the request, and only after checking it against VIEW_NAME_PATTERN.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.client.XiaomServiceClient;

import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * 主页跳转控制器
 */
@Controller
public class IndexController {
    /**
     * 内容页视图名格式:由字母、数字、下划线、连字符组成的路径段
     */
    private static final Pattern VIEW_NAME_PATTERN =
            Pattern.compile("/?[A-Za-z0-9_\\-]+(?:/[A-Za-z0-9_\\-]+)*");

    /**
     * xiaom后台交互API
     */
    @Autowired
    private XiaomServiceClient xiaomServiceClient;


    /**
     * 跳转到登录页
     */
    @RequestMapping("/")
    public ModelAndView home() {
        ModelAndView model = new ModelAndView();
        // Both "/" and "/tologin" resolve to this same login view.
        model.setViewName("common/login");
        return model;
    }

    /**
     * 跳转到主页
     */
    @RequestMapping("/login/index")
    public ModelAndView index() {
        ModelAndView model = new ModelAndView();
        model.setViewName("index");
        return model;
    }

    /**
     * 返回登录页
     */
    @RequestMapping("/tologin")
    public ModelAndView toLogin() {
        ModelAndView model = new ModelAndView();
        model.setViewName("common/login");
        return model;
    }

    /**
     * 按参数中的视图名跳转内容页
     */
    @RequestMapping(value = "/login/tocontent", method = RequestMethod.GET)
    public ModelAndView toContentPage(@RequestParam String url) {
        // matches() must cover the whole string, so "sys/user" or "/a-b/c_1" passes, while "../x"
        // (dots) or "a//b" (empty segment) fails.
        if (url == null || !VIEW_NAME_PATTERN.matcher(url).matches()) {
            // Rejecting here means an unchecked name never reaches view resolution.
            throw new IllegalArgumentException("Invalid view name");
        }
        ModelAndView model = new ModelAndView();
        model.setViewName(url);
        return model;
    }

    /**
     * 跳转到在线pdf页
     */
    @RequestMapping(value = "/pdf")
    public ModelAndView onlinepdf() {
        ModelAndView model = new ModelAndView();
        model.setViewName("onlinepdf");
        return model;
    }


    /**
     * 调用xiaom端接口,进行敏感词库重新加载
     */
    @RequestMapping(value = "/sensitive/reload")
    public void reloadMap() {
        // Sends the call to the "/sensitive/reload" path of the ibm-server-xiaom service; this
        // handler does nothing else.
        xiaomServiceClient.reloadMap();
    }

}
