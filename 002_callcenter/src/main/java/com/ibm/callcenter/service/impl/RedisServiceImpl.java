/*
 * Spring service that forwards RedisService calls to one injected RedisTemplate, through
 * opsForValue, opsForHash, opsForList, opsForSet and opsForZSet, plus key lookups and publishing.
 * Timeout arguments of type Long are read as seconds, while the Date overloads expire the key at
 * an absolute time. Methods that take an expiry run the write and the expire as two separate
 * commands on the same key. The expiry therefore covers the whole key, not just the hash field
 * that was written.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.service.RedisService;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * RedisService 的实现，时效时间单位为秒
 */
@Service
public class RedisServiceImpl implements RedisService {

    /**
     * Every method goes through this template, and its serializers decide how keys and Object
     * values are encoded; this class does not set them.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Override
    public boolean set(final String key, Object value) {
        redisTemplate.opsForValue().set(key, value);
        return true;
    }

    @Override
    public boolean set(final String key, Object value, Long expireTime) {
        // expireTime counts seconds, so 300 keeps the value for five minutes.
        redisTemplate.opsForValue().set(key, value, expireTime, TimeUnit.SECONDS);
        return true;
    }

    @Override
    public void remove(final String... keys) {
        // Each key goes through the single-key overload, one delete per key; an empty array
        // deletes nothing.
        for (String key : keys) {
            remove(key);
        }
    }

    @Override
    public void removePattern(final String pattern) {
        // The pattern uses Redis glob syntax, such as "chat:*"; the empty check skips the delete
        // when nothing matches.
        Set<String> keys = redisTemplate.keys(pattern);
        if (keys != null && !keys.isEmpty()) {
            redisTemplate.delete(keys);
        }
    }

    @Override
    public void remove(final String key) {
        redisTemplate.delete(key);
    }

    @Override
    public boolean exists(final String key) {
        // hasKey may return null, so comparing with Boolean.TRUE maps null to false instead of
        // throwing on unboxing.
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }

    @Override
    public Object get(final String key) {
        return redisTemplate.opsForValue().get(key);
    }

    @Override
    public void hmSet(String key, Object hashKey, Object value) {
        redisTemplate.opsForHash().put(key, hashKey, value);
    }

    @Override
    public void hmPut(String key, Object hashKey, Object value, Long expireTime) {
        redisTemplate.opsForHash().put(key, hashKey, value);
        // Each call resets the time to live of the whole hash, so a later put with a shorter
        // expireTime shortens it for every field.
        redisTemplate.expire(key, expireTime, TimeUnit.SECONDS);
    }

    @Override
    public void hmPut(String key, Object hashKey, Object value) {
        redisTemplate.opsForHash().put(key, hashKey, value);
    }

    @Override
    public void hmPutAll(String key, Map<Object, Object> map, Long expireTime) {
        redisTemplate.opsForHash().putAll(key, map);
        redisTemplate.expire(key, expireTime, TimeUnit.SECONDS);
    }

    @Override
    public Long hmDelete(String key, Object... hashKeys) {
        return redisTemplate.opsForHash().delete(key, hashKeys);
    }

    @Override
    public Object hmGet(String key, Object hashKey) {
        return redisTemplate.opsForHash().get(key, hashKey);
    }

    @Override
    public List<Object> multiGet(String key, Collection<Object> fieldKeys) {
        return redisTemplate.opsForHash().multiGet(key, fieldKeys);
    }

    @Override
    public Boolean hasKey(String key, Object fieldKey) {
        return redisTemplate.opsForHash().hasKey(key, fieldKey);
    }

    @Override
    public List<Object> hmValues(String key) {
        return redisTemplate.opsForHash().values(key);
    }

    @Override
    public Set<Object> hmKeys(String key) {
        return redisTemplate.opsForHash().keys(key);
    }

    @Override
    public Boolean hmPutIfAbsent(String key, Object hashKey, Object value) {
        return redisTemplate.opsForHash().putIfAbsent(key, hashKey, value);
    }

    @Override
    public Boolean hmPutIfAbsent(String key, Object hashKey, Object value, Long expireTime) {
        Boolean put = redisTemplate.opsForHash().putIfAbsent(key, hashKey, value);
        // The expiry is refreshed even when put is false because the field already existed.
        redisTemplate.expire(key, expireTime, TimeUnit.SECONDS);
        return put;
    }

    @Override
    public Map<Object, Object> hmEntries(String key) {
        return redisTemplate.opsForHash().entries(key);
    }

    @Override
    public void lPush(String k, Object v) {
        // lPush appends at the tail and lPop takes from the tail, so that pair acts as a stack;
        // lPush with lPopHead gives first-in, first-out order.
        redisTemplate.opsForList().rightPush(k, v);
    }

    @Override
    public void lPushHead(String k, Object v) {
        redisTemplate.opsForList().leftPush(k, v);
    }

    @Override
    public Object lPop(String k) {
        return redisTemplate.opsForList().rightPop(k);
    }

    @Override
    public Object lPopHead(String k) {
        return redisTemplate.opsForList().leftPop(k);
    }

    @Override
    public List<Object> lRange(String k, long start, long end) {
        // start and end are inclusive and may be negative, counting from the tail, so 0 to -1
        // covers the whole list, as lRangeAll uses.
        return redisTemplate.opsForList().range(k, start, end);
    }

    @Override
    public List<Object> lRangeAll(String k) {
        return lRange(k, 0, -1);
    }

    @Override
    public Long lSize(String k) {
        return redisTemplate.opsForList().size(k);
    }

    @Override
    public void add(String key, Object value) {
        redisTemplate.opsForSet().add(key, value);
    }

    @Override
    public Set<Object> setMembers(String key) {
        return redisTemplate.opsForSet().members(key);
    }

    @Override
    public void zAdd(String key, Object value, double score) {
        redisTemplate.opsForZSet().add(key, value, score);
    }

    @Override
    public Set<Object> rangeByScore(String key, double minScore, double maxScore) {
        return redisTemplate.opsForZSet().rangeByScore(key, minScore, maxScore);
    }

    @Override
    public void pub(String channel, Object message) {
        redisTemplate.convertAndSend(channel, message);
    }

    @Override
    public Long increment(String key) {
        // Redis starts a missing key at 0, so the first call returns 1.
        return redisTemplate.opsForValue().increment(key, 1L);
    }

    @Override
    public Long increment(String key, Long timeOut) {
        Long value = increment(key);
        // The expiry is applied after the increment, so each call restarts the timeout: with
        // timeOut 60 the counter lives 60 seconds past its latest change.
        redisTemplate.expire(key, timeOut, TimeUnit.SECONDS);
        return value;
    }

    @Override
    public Long increment(String key, Date date) {
        Long value = increment(key);
        redisTemplate.expireAt(key, date);
        return value;
    }

    @Override
    public Long decrement(String key) {
        // Decrement reuses increment with -1; on a missing key the first call returns -1.
        return redisTemplate.opsForValue().increment(key, -1L);
    }

    @Override
    public Long decrement(String key, Long timeOut) {
        Long value = decrement(key);
        redisTemplate.expire(key, timeOut, TimeUnit.SECONDS);
        return value;
    }

    @Override
    public Long decrement(String key, Date date) {
        Long value = decrement(key);
        redisTemplate.expireAt(key, date);
        return value;
    }

    @Override
    public List<Object> mGet(String parent) {
        // Matches every key starting with parent, so "user:" finds "user:1" and "user:2"; values
        // come back in the order the key set yields them.
        return redisTemplate.opsForValue().multiGet(redisTemplate.keys(parent + "*"));
    }

    @Override
    public Set<Serializable> keys(String key) {
        // The copy is needed because a Set<String> cannot be returned as a Set<Serializable>.
        return new HashSet<Serializable>(redisTemplate.keys(key));
    }
}
