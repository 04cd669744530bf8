package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.MultLvlSysEnum;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

/**
 * Service for multi-level dictionary entries (MultLvlSysEnum) with Long ids. The lookups take
 * code, name and status as strings, but addMultEnum and updateMultEnum take status as Integer and
 * type as Long, so callers must convert between the two forms.
 */
public interface MultEnumService extends BaseService<MultLvlSysEnum, Long>{
    /**
     * 查询所有的1级字典 type=0 是1级字典
     * @return
     */
    Result findMultList(String code,String name,String status)throws Exception;

    /**
     * 查询2级字典 type=1是2级字典
     * @param code
     * @return
     */
    Result findSubMultList(String code,String name,String status)throws Exception;

    /**
     * 根据code查询某个字典
     * @param code
     * @param name
     * @param status
     * @return
     */
    Result findMultEnumByCode(String code, String name, String status)throws Exception;

    /**
     * 新增字典
     * @param typeId
     * @return
     */
    Result addMultEnum(Long typeId, Long parentId, String code, Long sort, String name, Integer status, Long creatorId, String remark, Long type,String extra)throws Exception;

    /**
     * 根据id修改字典
     * @param id
     * @return
     */
    Result updateMultEnum(Long id, Long parentId, String code, Long sort, String name, Integer status, Long updaterId, String remark, Long type,String extra)throws Exception;

    /**
     * 根据id删除字典
     * @param id
     * @return
     */
    Result deleteMultEnum(Long id)throws Exception;

}
