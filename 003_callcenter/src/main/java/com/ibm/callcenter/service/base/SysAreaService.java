package com.ibm.callcenter.service.base;

import com.ibm.callcenter.model.SysArea;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.base.BaseService;

import java.util.List;

/**
 * 区域服务接口
 */
public interface SysAreaService extends BaseService<SysArea, Long> {

    /**
     * 分页
     * @param name
     * @param parentId
     * @param status
     * @param pageNo
     * @param pageSize
     * @return
     */
    public PageBean<SysArea> findPage(String name, Long parentId, Integer status, Integer pageNo, Integer pageSize);

    /**
     * 添加区域
     * @param parentId
     * @param code
     * @param name
     * @param sort
     * @param status
     * @param creatorId
     * @param remark
     * @return
     */
    public Result add(Long parentId, String code, String name, Long sort, Integer status, Long creatorId, Long remark);

    /**
     * 修改区域
     * @param id
     * @param parentId
     * @param code
     * @param name
     * @param sort
     * @param status
     * @param updaterId
     * @param remark
     * @return
     */
    public Result updateById(Long id, Long parentId, String code, String name, Long sort, Integer status, Long updaterId, Long remark);

    /**
     * 删除区域信息
     * @param id
     * @return
     */
    public Result delete(Long id);

    /**
     * 根据父类ID 查找ID 集合
     * @param parentId
     * @return
     */
    public List<SysArea> getIdsByPid(Long parentId);

    /**
     * 查询所有的地域信息
     * @param pCode
     * @return
     */
    public Result findList(Long pCode, Integer status, Long typeId)throws Exception;

    /**
     * 根据参数查询一条数据信息
     * @param id
     * @return
     */
    public SysArea getSysAreabyAreaId(Long id) throws Exception;
}
