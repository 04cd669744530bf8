/*
 * Carries one parameter's metadata together with its current string value, and is serializable.
 * Instances come either from a ParamInfo row plus a value or from copying another Param and
 * swapping the value, so the metadata travels unchanged while only the value differs. Equality
 * looks at paramlabel alone, which lets list lookups find a parameter by its label.
 */
package com.ibm.callcenter.dto;

import com.ibm.callcenter.model.ParamInfo;

import java.io.Serializable;

/**
 * 参数
 *
 */
public class Param implements Serializable{
    /**
     * Fixed version id, so serialized forms stay readable as long as the field set does not
     * change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The current value; it is the only field that either constructor takes from its second
     * argument rather than from the source object.
     */
    private String value;
    private String paramname;
    private String paramdatatype;
    private Integer paramlength;
    /**
     * The ParamInfo constructor fills both paramisnull and isnull from the same getParamisnull
     * call, while the copy constructor copies each one separately, so only setters can make them
     * differ.
     */
    private Boolean paramisnull;
    private Boolean isnull;
    private Boolean issubmit;
    private String paramengdesc;
    private String paramchdesc;
    private String paramdefault;
    private String paramlabel;
    private Boolean ismakesure;

    /**
     * Leaves every field null, including paramlabel.
     */
    public Param(){}

    /**
     * 参数初始化
     *
     * @param paramInfo
     * @param value
     */
    public Param(ParamInfo paramInfo,String value){
        this.setParamname(paramInfo.getParamname());
        this.setParamlabel(paramInfo.getParamlabel());
        this.setParamchdesc(paramInfo.getParamchdesc());
        this.setParamdatatype(paramInfo.getParamdatatype());
        this.setParamdefault(paramInfo.getParamdefault());
        this.setParamengdesc(paramInfo.getParamchdesc());
        this.setParamisnull(paramInfo.getParamisnull());
        this.setParamlength(paramInfo.getParamlength());
        this.setIsnull(paramInfo.getParamisnull());
        this.setIssubmit(paramInfo.getIssubmit());
        this.setIsmakesure(paramInfo.getIsmakesure());
        // Set last, after the metadata; for example, new Param(info, "123") carries info's label
        // with the value "123".
        this.setValue(value);
    }

    /**
     * 复制Param，并使用新的值
     *
     * @param param
     * @param value
     */
    public Param(Param param,String value){
        this.setParamname(param.getParamname());
        this.setParamlabel(param.getParamlabel());
        this.setParamchdesc(param.getParamchdesc());
        this.setParamdatatype(param.getParamdatatype());
        this.setParamdefault(param.getParamdefault());
        this.setParamengdesc(param.getParamengdesc());
        this.setParamisnull(param.getParamisnull());
        this.setParamlength(param.getParamlength());
        this.setIsnull(param.getIsnull());
        this.setIssubmit(param.getIssubmit());
        this.setIsmakesure(param.getIsmakesure());
        this.setValue(value);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public Boolean getParamisnull() {
        return paramisnull;
    }

    public void setParamisnull(Boolean paramisnull) {
        this.paramisnull = paramisnull;
    }

    public String getParamengdesc() {
        return paramengdesc;
    }

    public void setParamengdesc(String paramengdesc) {
        this.paramengdesc = paramengdesc;
    }

    public String getParamchdesc() {
        return paramchdesc;
    }

    public void setParamchdesc(String paramchdesc) {
        this.paramchdesc = paramchdesc;
    }

    public String getParamdefault() {
        return paramdefault;
    }

    public void setParamdefault(String paramdefault) {
        this.paramdefault = paramdefault;
    }

    public String getParamname() {
        return paramname;
    }

    public void setParamname(String paramname) {
        this.paramname = paramname;
    }

    public Boolean getIsnull(){
        return isnull;
    }

    public void setIsnull(Boolean isnull){
        this.isnull = isnull;
    }

    public Boolean getIssubmit(){
        return issubmit;
    }

    public void setIssubmit(Boolean issubmit){
        this.issubmit = issubmit;
    }

    public String getParamlabel(){
        return paramlabel;
    }

    public void setParamlabel(String paramlabel){
        this.paramlabel = paramlabel;
    }

    public Boolean getIsmakesure(){
        return ismakesure;
    }

    public void setIsmakesure(Boolean ismakesure){
        this.ismakesure = ismakesure;
    }

    /**
     * 对比Param，用于判断list是否含有相同参数
     *
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj){
        if(obj == null){
            return false;
        }
        // Subclass instances pass this check and are compared by label too; any other type yields
        // false.
        if(obj instanceof Param){
           // Only paramlabel decides equality, so List.contains treats two params with the same
           // label as the same even when their values differ. A param without a label equals none.
           if(this.paramlabel != null && this.paramlabel.equals(((Param)obj).getParamlabel())){
               return true;
           }else{
               return false;
           }
        }else{
            return false;
        }

    }

}
