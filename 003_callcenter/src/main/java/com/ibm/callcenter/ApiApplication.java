/*
 * Spring Boot entry point; @MapperScan registers the MyBatis mapper interfaces in
 * com.ibm.callcenter.dao and com.ibm.callcenter.dao.base as beans.
 */
package com.ibm.callcenter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 后台管理 / 接口服务（ibm-server-api）
 */
@SpringBootApplication
@MapperScan({"com.ibm.callcenter.dao", "com.ibm.callcenter.dao.base"})
public class ApiApplication {

    public static void main(String[] args) {
        SpringApplication.run(ApiApplication.class, args);
    }
}
