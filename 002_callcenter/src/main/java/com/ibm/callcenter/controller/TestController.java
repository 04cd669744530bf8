/*
 * Two test endpoints that write "hello" under the Redis key msg, read it back and print it to
 * stdout.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.service.RedisService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TestController {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private RedisService redisService;

    @RequestMapping("/test")
    public Map<String, Object> sayHello() {
        // This map is returned empty; only /test1 puts the value it read back into the response.
        Map<String, Object> retMap = new HashMap<>();
        redisService.set("msg", "hello");
        Object msg = redisService.get("msg");
        System.out.println(msg);
        return retMap;
    }

    @RequestMapping("/test1")
    public Map<String, Object> get() {
        Map<String, Object> retMap = new HashMap<>();
        // Both endpoints overwrite the same msg key, using the overload with no expiry argument.
        redisService.set("msg", "hello");
        Object msg = redisService.get("msg");
        System.out.println(msg);
        retMap.put("msg", msg);
        return retMap;
    }
}
