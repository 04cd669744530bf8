/*
 * Serializable holder for one option of a selection node: its own id, the nodeid of the node it
 * belongs to, and the option text in selectcontent, all set and read through plain accessors.
 */
package com.ibm.callcenter.model;

import java.io.Serializable;

/**
 * 选择节点的选项
 */
public class SelectList implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer nodeid;

    private String selectcontent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNodeid() {
        return nodeid;
    }

    public void setNodeid(Integer nodeid) {
        this.nodeid = nodeid;
    }

    public String getSelectcontent() {
        return selectcontent;
    }

    public void setSelectcontent(String selectcontent) {
        this.selectcontent = selectcontent;
    }
}
