/*
 * Gives static access to configuration values. When the class loads, a static block reads
 * application.properties from the classpath as UTF-8. Once Spring calls setEnvironment, every
 * lookup goes to that Environment. Before that, lookups combine system properties with the file
 * and expand placeholders, so the answer can depend on how early the call is made.
 */
package com.ibm.callcenter.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.PropertyPlaceholderHelper;

/**
 * 读取本服务的配置项（静态方法）。Spring 启动后取其 Environment（含命令行与环境变量），
 * 启动前取 classpath 下的 application.properties（其中的 ${...} 按该文件与系统属性解析）。
 */
@Component
public class ConfigUtil implements EnvironmentAware {

    private static final Logger logger = LoggerFactory.getLogger(ConfigUtil.class);

    private static final Properties properties = new Properties();

    private static Environment environment;

    static {
        // A missing file leaves properties empty without any error. An IOException is logged, and
        // whatever was read before it is kept.
        try (InputStream in = ConfigUtil.class.getClassLoader().getResourceAsStream("application.properties")) {
            if (in != null) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            logger.error("读取 application.properties 出错：{}", e.getMessage());
        }
    }

    @Override
    public void setEnvironment(Environment env) {
        // The static field is set from an instance method, so it stays null until Spring has
        // created this component; any call made earlier reads the file values.
        environment = env;
    }

    /**
     * 取配置值，未配置时返回 null
     */
    public static String getStringValue(String key) {
        if (environment != null) {
            return environment.getProperty(key);
        }
        // A system property takes precedence over the file: with -Dk=a on the command line and k=b
        // in the file, the result is 'a'.
        String value = System.getProperty(key, properties.getProperty(key));
        if (value == null) {
            return null;
        }
        return new PropertyPlaceholderHelper("${", "}", ":", true).replacePlaceholders(value,
                name -> System.getProperty(name, properties.getProperty(name)));
    }
}
