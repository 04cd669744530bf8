/*
 * Service built on BaseService for FileHist and Long. It saves a record from file names, path,
 * remark and creator, runs a paged query, and updates a target name by ID together with a user
 * name.
 */
package com.ibm.callcenter.service;

import com.ibm.callcenter.model.FileHist;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

public interface FileHistService extends BaseService<FileHist,Long> {
    Result save(String fileName, String originalName, String filePath, String remark, Long createBy);

    PageBean<FileHist> findPage(Integer sessionDuration, Integer pageNum, Integer pageSize, String chatHistory);

    Result updateTargetName(Long id, String updateTargetName, String userName);

}
