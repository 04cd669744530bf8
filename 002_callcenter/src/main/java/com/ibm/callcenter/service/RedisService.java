/*
 * Contract for a cache service with string keys, grouped by its own Javadoc into plain values,
 * hashes, lists, sets, sorted sets, publishing and counters. Several operations have an overload
 * that adds an expiry argument. The callers in these files use only set, get, exists and
 * remove(String).
 */
package com.ibm.callcenter.service;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface RedisService {

	/**
	 * 写入缓存
	 */
	boolean set(final String key, Object value);

	/**
	 * 写入缓存设置时效时间
	 */
	public boolean set(final String key, Object value, Long expireTime);

	/**
	 * With a single String argument, remove(String) below is chosen over this varargs form,
	 * because Java tries overloads without varargs first.
	 */
	public void remove(final String... keys);

	/**
	 * 模糊删除
	 */
	public void removePattern(final String pattern);

	/**
	 * 删除对应的value
	 */
	public void remove(final String key);

	/**
	 * 判断缓存中是否有对应的value
	 */
	public boolean exists(final String key);

	/**
	 * 读取缓存
	 */
	public Object get(final String key);

	/**
	 * Hash set
	 */
	public void hmSet(String key, Object hashKey, Object value);

	/**
	 * Hash set 带时效属性
	 **/
	public void hmPut(String key, Object hashKey, Object value, Long expireTime);

	/**
	 * Hash set
	 */
	public void hmPut(String key, Object hashKey, Object value);

	/**
	 * Takes the whole map and an expiry in one call; unlike hmPut, there is no overload without
	 * expireTime.
	 */
	public void hmPutAll(String key, Map<Object, Object> map, Long expireTime);

	/**
	 * 删除对应的 Hash
	 */
	public Long hmDelete(String key, Object... hashKeys);

	/**
	 * 从hash 中获取Val
	 */
	public Object hmGet(String key, Object hashKey);

	public List<Object> multiGet(String key, Collection<Object> fieldKeys);

	/**
	 * 判断某个key和字段是否存在
	 */
	public Boolean hasKey(String key, Object fieldKey);

	public List<Object> hmValues(String key);

	public Set<Object> hmKeys(String key);

	public Boolean hmPutIfAbsent(String key, Object hashKey, Object value);

	public Boolean hmPutIfAbsent(String key, Object hashKey, Object value, Long expireTime);
	/**
	 * 获取所有的键值对信息
	 */
	public Map<Object, Object> hmEntries(String key);

	public void lPush(String k, Object v);

	public void lPushHead(String k, Object v);

	public Object lPop(String k);

	public Object lPopHead(String k);

	/**
	 * 获取指定范围的数据
	 *
	 * @param start
	 *            开始
	 * @param end
	 *            结束 0 到 -1代表所有值
	 */
	public List<Object> lRange(String k, long start, long end);

	/**
	 * 获取所有的数据
	 */
	public List<Object> lRangeAll(String k);

	/**
	 * 获取集合的大小
	 */
	public Long lSize(String k);

	public void add(String key, Object value);

	public Set<Object> setMembers(String key);

	/**
	 * 向指定key中存放set集合数据
	 */
	public void zAdd(String key, Object value, double score);

	public Set<Object> rangeByScore(String key, double minScore, double maxScore);

	public void pub(String channel, Object message);

	/**
     * 获取当前自增操作后的值
     * @param key 需要操作的key
     * @return 返回自增后的值
     */
	public Long increment(String key);

	/**
	 * Overloaded with a Date version: increment(k, 5L) binds here, while increment(k, null)
	 * matches both and does not compile without a cast.
	 */
	public Long increment(String key,Long timeOut);
	/**
	 * 自增
	 */
	public Long increment(String key,Date date);

	 /**
     * 获取当前自减操作后的值
     * @param key 需要操作的key
     * @return 返回自减后的值
     */
	public Long decrement(String key);
	/**
	 * The Long-versus-Date overload rule described for increment applies here too.
	 */
	public Long decrement(String key,Long timeOut);
	/**
	 * 递减
	 */
	public Long decrement(String key,Date date);

	public List<Object> mGet(String parent);

	/**
	 * Returns Set<Serializable>, unlike the Object-typed collections returned by the other
	 * readers.
	 */
	public Set<Serializable> keys(String key);

}
