/*
 * Starts the Spring Boot application and registers the MyBatis mapper interfaces found in the
 * com.ibm.callcenter.dao.base package as Spring beans.
 */
package com.ibm.callcenter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 对话机器人 / 流程引擎服务（ibm-server-xiaom）
 */
@SpringBootApplication
@MapperScan("com.ibm.callcenter.dao.base")
public class FlowEngineApplication {

    public static void main(String[] args) {
        SpringApplication.run(FlowEngineApplication.class, args);
    }
}
