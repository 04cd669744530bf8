/*
 * Holds one language-understanding result. Each field has a getter, and only pair has a setter.
 * Callers read type to choose between type1 and type2.
 */
package com.ibm.callcenter.service;

import java.util.Arrays;
import java.util.List;

/**
 * Description :  自然语言理解返回的数据，type 为 1 时是业务意图（type1），否则是问答（type2）
 **/
public class DataNLP {
    private List<String> pair;
    private int flag;
    private String emotion;
    private String[] businessKeys;
    private int type;
    private Type1 type1;
    private Type2 type2;

    public List<String> getPair() {
        return pair;
    }

    public void setPair(List<String> pair) {
        this.pair = pair;
    }

    public int getFlag() {
        return flag;
    }

    public String getEmotion() {
        return emotion;
    }

    public String[] getBusinessKeys() {
        return businessKeys;
    }

    public int getType() {
        return type;
    }

    public Type1 getType1() {
        return type1;
    }

    public Type2 getType2() {
        return type2;
    }

    /**
     * businessKeys is printed through Arrays.toString, so that its elements show instead of the
     * array's identity hash.
     */
    @Override
    public String toString() {
        return "DataNLP{" +
                "pair=" + pair +
                ", flag=" + flag +
                ", emotion='" + emotion + '\'' +
                ", businessKeys=" + Arrays.toString(businessKeys) +
                ", type=" + type +
                ", type1=" + type1 +
                '}';
    }
}
