/*
 * Defines the RedisTemplate bean that the application uses to store Java objects in Redis: plain
 * string keys, with values and hash entries in JDK serialized form.
 */
package com.ibm.callcenter.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * RedisTemplate：键为字符串，值用 JDK 序列化（会话中保存的是 Java 对象）
 */
@Configuration
public class RedisConfig {

    /**
     * A bean named redisTemplate takes the place of the one Spring Boot would otherwise create
     * under that name.
     */
    @Bean
    public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory factory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(factory);
        StringRedisSerializer keySerializer = new StringRedisSerializer();
        JdkSerializationRedisSerializer valueSerializer = new JdkSerializationRedisSerializer();
        template.setKeySerializer(keySerializer);
        // Hash keys use the JDK serializer, not the string one, so hash fields written here are
        // binary and will not read as plain text in other Redis clients.
        template.setHashKeySerializer(valueSerializer);
        // JDK serialization only works for values that implement Serializable; writing any other
        // value fails with a serialization exception.
        template.setValueSerializer(valueSerializer);
        template.setHashValueSerializer(valueSerializer);
        return template;
    }
}
