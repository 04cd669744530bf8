/*
 * Contract for SysEnum records with Long ids, adding to BaseService a paged lookup wrapped in
 * Result, an unpaged list lookup with the same filters, add, update and single-record lookups.
 */
package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysEnum;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 枚举类型
 */
public interface SysEnumService extends BaseService<SysEnum, Long> {
    /**
     * 类型枚举查询
     * @return
     * @param pageNo
     * @param pageSize
     */
    public Result findList(Long id, String code, Long parentId, String name, Integer status, Long sort, String remark,String extra, Integer pageNo, Integer pageSize)throws Exception;

    /**
     * Same filters as the paged findList minus pageNo and pageSize, returning the list directly.
     */
    public List<SysEnum> findList(Long id, String code, Long parentId, String name, Integer status, Long sort, String remark,String extra)throws Exception;

    public Result addSysEnum(Long id, String code, Long parentId, String name, Integer status, Long sort, String remark, String extra)throws Exception;

    /**
     * Argument order differs from addSysEnum: parentId comes before code, and sort before name, so
     * callers must not reuse the add call's order.
     */
    public Result updateSysEnum(Long id, Long parentId, String code, Long sort, String name, Integer status, Long updaterId,String remark,String extra)throws Exception;

    public SysEnum getSysEnum(Long typeId,Long id)throws Exception;

    /**
     * Overload that also passes parentId to the lookup.
     */
    public SysEnum getSysEnum(Long typeId,Long id,Long parentId) throws Exception;
}
