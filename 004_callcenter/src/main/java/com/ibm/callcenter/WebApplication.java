/*
 * Starts the Spring Boot web front end. @EnableFeignClients has Spring scan for Feign client
 * interfaces and register them as beans.
 */
package com.ibm.callcenter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.feign.EnableFeignClients;

/**
 * Web 前端：页面，经 Feign 调用 001 与 003
 */
@SpringBootApplication
@EnableFeignClients
public class WebApplication {

    public static void main(String[] args) {
        SpringApplication.run(WebApplication.class, args);
    }
}
