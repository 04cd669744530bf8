/*
 * Data access built on BaseDao for SysFile and Long, with nothing added.
 */
package com.ibm.callcenter.dao.base;

import com.ibm.callcenter.model.SysFile;
import com.ibm.callcenter.util.base.BaseDao;

import org.mybatis.spring.annotation.MapperScan;

@MapperScan
public interface SysFileDao  extends BaseDao<SysFile, Long> {

}
