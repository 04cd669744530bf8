/*
 * Holds a list of string lists under id and a map from string keys to string lists under label,
 * each with a plain getter and setter; toString prints both.
 */
package com.ibm.callcenter.service;

import java.util.List;
import java.util.Map;

public class Type1 {
    private List<List<String>> id;
    private Map<String,List<String>> label;

    public List<List<String>> getId() {
        return id;
    }

    public void setId(List<List<String>> id) {
        this.id = id;
    }

    public Map<String, List<String>> getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "Type1{" +
                "id=" + id +
                ", label=" + label +
                '}';
    }

    public void setLabel(Map<String, List<String>> label) {
        this.label = label;
    }
}
