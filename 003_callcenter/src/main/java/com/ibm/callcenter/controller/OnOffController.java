/*
 * Stores and reads switch records keyed by a string, each with a status flag, messages for web,
 * WeChat, app and phone, a default message and a time value. Both save and update call
 * onOffService.save and then onOffService.updateRedis with the same key, so the record is written
 * before its Redis copy is refreshed; get reads through getOnOff. On any exception the handler
 * answers "error" with FALSE but still attaches whatever entity it holds.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.OnOff;
import com.ibm.callcenter.service.OnOffService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe:  开关消息
 */
@RestController
@EnableDiscoveryClient
@RequestMapping("/login/onoff")
public class OnOffController {

    /**
     * This is the only collaborator; both persistence and the Redis refresh sit behind it.
     */
    @Autowired
    private OnOffService onOffService;

    /**
     * 新建开关
     */
    @RequestMapping("save")
    public Result save(@RequestParam("key") String key,
                       @RequestParam(value = "status", required = false)boolean status,
                       @RequestParam(value = "webMessage", required = false)String webMessage,
                       @RequestParam(value = "wechatMessage", required = false)String wechatMessage,
                       @RequestParam(value = "appMessage", required = false)String appMessage,
                       @RequestParam(value = "phoneMessage", required = false)String phoneMessage,
                       @RequestParam(value = "defaultMessage", required = false)String defaultMessage,
                       @RequestParam(value = "time", required = false)Integer time) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        // Starting at null means a save that throws leaves a null model in the response.
        OnOff entity = null;
        try {
            entity = onOffService.save(key, status, webMessage, wechatMessage, appMessage, phoneMessage, defaultMessage, time);
            // Runs only after save has returned; if this refresh throws, entity is already set, so
            // the response is FALSE with the saved record as its model.
            onOffService.updateRedis(key);
        } catch (Exception e) {
            result.setResult(Status.FALSE);
            result.setMessage("error");
            e.printStackTrace();
        }
        result.setModel(entity);
        return result;
    }

    /**
     * 更新开关信息
     */
    @RequestMapping("update")
    public Result update(@RequestParam("key") String key,
                         @RequestParam(value = "status", required = false)boolean status,
                         @RequestParam(value = "webMessage", required = false)String webMessage,
                         @RequestParam(value = "wechatMessage", required = false)String wechatMessage,
                         @RequestParam(value = "appMessage", required = false)String appMessage,
                         @RequestParam(value = "phoneMessage", required = false)String phoneMessage,
                         @RequestParam(value = "defaultMessage", required = false)String defaultMessage,
                         @RequestParam(value = "time", required = false)Integer time) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        OnOff entity = null;
        try {
            // Makes the same save call with the same arguments as the save handler, so the two
            // endpoints differ only in their path.
            entity = onOffService.save(key, status, webMessage, wechatMessage, appMessage, phoneMessage, defaultMessage, time);
            // The refresh again follows the write, keeping the Redis copy in step with the stored
            // record.
            onOffService.updateRedis(key);
        } catch (Exception e) {
            result.setResult(Status.FALSE);
            result.setMessage("error");
            e.printStackTrace();
        }
        result.setModel(entity);
        return result;
    }

    /**
     * 获取开关信息
     */
    @RequestMapping("get")
    public Result get(@RequestParam("key") String key) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        OnOff entity = null;
        try {
            // No refresh happens on reads; a null from getOnOff is returned as success with a null
            // model.
            entity = onOffService.getOnOff(key);
        } catch (Exception e) {
            result.setResult(Status.FALSE);
            result.setMessage("error");
            e.printStackTrace();
        }
        result.setModel(entity);
        return result;
    }

}
