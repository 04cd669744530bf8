package com.ibm.callcenter.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 application.properties 中的配置（不依赖 Spring 注入，可在字段初始化时使用）；同名的系统属性优先
 */
public class ConfigUtil {

    private static final Properties PROPS = new Properties();

    static {
        try (InputStream in = ConfigUtil.class.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null) {
                PROPS.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取配置值，不存在时为 null
     */
    public static String getStringValue(String key) {
        return System.getProperty(key, PROPS.getProperty(key));
    }
}
