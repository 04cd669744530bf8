/*
 * Mutable bean for one parameter that a business service needs. It ties a service, through
 * serviceid, to the node where the dialogue asks for the value, through nodeid, and describes how
 * to prompt for the value and use it.
 */
package com.ibm.callcenter.model;

/**
 * 业务服务的参数，按节点收集
 */
public class ParamInfo {

    private Integer id;

    private Integer serviceid;

    private Integer nodeid;

    private String paramname;

    /**
     * The name the value is submitted under, such as id_card or bank_card; it also labels the
     * value in the confirmation lines, as in card_type:借记卡.
     */
    private String paramlabel;

    /**
     * The prompt shown to the user when this parameter is asked for, for example 请输入身份证号.
     */
    private String paramchdesc;

    private String paramdatatype;

    /**
     * Integer, so an unset length is null, not 0.
     */
    private Integer paramlength;

    private String paramdefault;

    /**
     * Boxed Boolean: unset rows give null, so callers must not unbox it without a check.
     */
    private Boolean paramisnull;

    /**
     * The tests mark parameters with this flag where the collected values are sent on to the
     * service.
     */
    private Boolean issubmit;

    /**
     * When set, the collected values are shown back to the user before submission, and the user
     * must reply 1 to confirm them.
     */
    private Boolean ismakesure;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getServiceid() {
        return serviceid;
    }

    public void setServiceid(Integer serviceid) {
        this.serviceid = serviceid;
    }

    public Integer getNodeid() {
        return nodeid;
    }

    public void setNodeid(Integer nodeid) {
        this.nodeid = nodeid;
    }

    public String getParamname() {
        return paramname;
    }

    public void setParamname(String paramname) {
        this.paramname = paramname;
    }

    public String getParamlabel() {
        return paramlabel;
    }

    public void setParamlabel(String paramlabel) {
        this.paramlabel = paramlabel;
    }

    public String getParamchdesc() {
        return paramchdesc;
    }

    public void setParamchdesc(String paramchdesc) {
        this.paramchdesc = paramchdesc;
    }

    public String getParamdatatype() {
        return paramdatatype;
    }

    public void setParamdatatype(String paramdatatype) {
        this.paramdatatype = paramdatatype;
    }

    public Integer getParamlength() {
        return paramlength;
    }

    public void setParamlength(Integer paramlength) {
        this.paramlength = paramlength;
    }

    public String getParamdefault() {
        return paramdefault;
    }

    public void setParamdefault(String paramdefault) {
        this.paramdefault = paramdefault;
    }

    public Boolean getParamisnull() {
        return paramisnull;
    }

    public void setParamisnull(Boolean paramisnull) {
        this.paramisnull = paramisnull;
    }

    public Boolean getIssubmit() {
        return issubmit;
    }

    public void setIssubmit(Boolean issubmit) {
        this.issubmit = issubmit;
    }

    public Boolean getIsmakesure() {
        return ismakesure;
    }

    public void setIsmakesure(Boolean ismakesure) {
        this.ismakesure = ismakesure;
    }
}
