package com.ibm.callcenter.dao;

import com.ibm.callcenter.model.FileHist;
import com.ibm.callcenter.util.base.BaseDao;

/**
 * Data-access interface for FileHist rows keyed by Long, with only the inherited BaseDao
 * operations.
 */
public interface FileHistDao extends BaseDao<FileHist, Long> { }
