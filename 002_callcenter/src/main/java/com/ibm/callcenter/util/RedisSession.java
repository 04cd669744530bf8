/*
 * HashMap with typed getters that cast the stored value. When the cast or unboxing fails, they
 * return null or a default given by the caller instead of throwing. RedisSessionUtil stores and
 * loads whole instances of it as single cache values.
 */
package com.ibm.callcenter.util;

import java.util.HashMap;

/**
 * 
 * @Description  自定义一个session ，用来存储redis中的sessionId在redis中对应的值
 */
public class RedisSession<K, V> extends HashMap<K, V> {
    /**
     * Fixed serialization id for this subclass of the Serializable HashMap.
     */
    private static final long serialVersionUID = 1L;

    public void delete(K key) {
        this.remove(key);
    }

    public Long getAsLong(K key) {
        try {
            // A value of another type makes the cast throw ClassCastException, and null is
            // returned; e.g. an Integer 5 stored under key gives null here.
            return (Long) this.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public long getAsLong(K key, long defaultValue) {
        try {
            // A missing key yields null, which casts without error but throws NullPointerException
            // when unboxed to long, so defaultValue is returned in that case too.
            return (Long) this.get(key);
        } catch (Exception e) {
            return defaultValue;
        }

    }

    public Integer getAsInteger(K key) {
        try {
            return (Integer) this.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public int getAsInteger(K key, int defaultValue) {
        try {
            return (Integer) this.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public String getAsString(K key) {
        try {
            return (String) this.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(K key, String defaultValue) {
        try {
            String result = (String) this.get(key);
            // The explicit null check is needed because String is not unboxed, so a missing key
            // would otherwise return null rather than the default.
            return result != null ? result : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public Boolean getAsBoolean(K key) {
        try {
            return (Boolean) this.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean getAsBoolean(K key, boolean defaultValue) {
        try {
            return (Boolean) this.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public Character getAsCharacter(K key) {
        try {
            return (Character) this.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    public char getAsCharacter(K key, char defaultValue) {
        try {
            return (Character) this.get(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
