package com.ibm.callcenter.model;

/**
 * 文档申请记录的历史（此处只为 ApplyRecordHistService 编译；完整的模型属于上传与审批部分）
 */
public class ApplyRecordHist {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
