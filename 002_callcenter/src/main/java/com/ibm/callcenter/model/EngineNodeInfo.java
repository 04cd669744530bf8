/*
 * Mutable bean for one flow node. It links to its engine through engineid and to its parent node's
 * id through prenodeid, and it can hold its children in childList. The dialogue walks these
 * parent-child links from a start node towards a node marked isend.
 */
package com.ibm.callcenter.model;

import java.util.List;

/**
 * 流程引擎节点（nodetype 2 选择节点，3 参数节点；prenodeid 为 0 时是根节点）
 */
public class EngineNodeInfo {

    private Integer id;

    private Integer engineid;

    /**
     * Holds the id of the parent node, so following prenodeid from any node leads back up to a
     * root whose value is 0.
     */
    private Integer prenodeid;

    private String nodename;

    /**
     * Besides the types 2 and 3, the tests use type 1 for the root and end nodes, which ask the
     * user for nothing.
     */
    private Integer nodetype;

    private String content;

    /**
     * Text shown on entering the node: a select node's options follow it on the next lines, and an
     * end node's text closes the reply.
     */
    private String nexthint;

    /**
     * A list of trigger words separated by ASCII or full-width commas; sending one of them can
     * start the flow at this node.
     */
    private String keyword;

    /**
     * Boolean rather than boolean, so an unset flag is null and must be checked before unboxing.
     */
    private Boolean isstart;

    private Boolean isend;

    /**
     * Stored by reference as given; null until something fills in the node's children.
     */
    private List<EngineNodeInfo> childList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getEngineid() {
        return engineid;
    }

    public void setEngineid(Integer engineid) {
        this.engineid = engineid;
    }

    public Integer getPrenodeid() {
        return prenodeid;
    }

    public void setPrenodeid(Integer prenodeid) {
        this.prenodeid = prenodeid;
    }

    public String getNodename() {
        return nodename;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public Integer getNodetype() {
        return nodetype;
    }

    public void setNodetype(Integer nodetype) {
        this.nodetype = nodetype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNexthint() {
        return nexthint;
    }

    public void setNexthint(String nexthint) {
        this.nexthint = nexthint;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Boolean getIsstart() {
        return isstart;
    }

    public void setIsstart(Boolean isstart) {
        this.isstart = isstart;
    }

    public Boolean getIsend() {
        return isend;
    }

    public void setIsend(Boolean isend) {
        this.isend = isend;
    }

    public List<EngineNodeInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<EngineNodeInfo> childList) {
        this.childList = childList;
    }
}
