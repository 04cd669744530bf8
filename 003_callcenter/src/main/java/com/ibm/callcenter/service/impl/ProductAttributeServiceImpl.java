/*
 * Manages named attributes that belong to a product and copies each attribute name into the
 * dictionary through DicService. save first looks for the same name under the same product id, and
 * returns result code 2 with no writes if one exists. After its insert, and after every update, it
 * looks the name up in the dictionary and adds it when absent. Paging, detail and delete pass
 * straight through to the DAO, and each wraps the outcome in a Result.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.ibm.callcenter.dao.ProductAttributeDao;
import com.ibm.callcenter.model.Dic;
import com.ibm.callcenter.model.ProductAttribute;
import com.ibm.callcenter.service.DicService;
import com.ibm.callcenter.service.ProductAttributeService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("productAttributeService")
@Transactional
public class ProductAttributeServiceImpl extends BaseServiceImpl<ProductAttribute, Long> implements ProductAttributeService {

    /**
     * Serves both the inherited base operations, via getBaseDao, and the duplicate lookup in save.
     */
    @Autowired
    private ProductAttributeDao productAttributeDao;

    /**
     * Reads and writes dictionary words; used only by save and update.
     */
    @Autowired
    private DicService dicService;

    @Override
    public PageBean<ProductAttribute> findPage(String name, Long productId, Integer pageNum, Integer pageSize) {
        // Both filters are always put, null or not, for the DAO's findList.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("name", name);
        paramMap.put("productId", productId);

        // Must stay immediately before findList, because PageHelper pages only the next query on
        // the current thread.
        PageHelper.startPage(pageNum, pageSize);
        List<ProductAttribute> list = this.getBaseDao().findList(paramMap);
        PageBean<ProductAttribute> pageBean = new PageBean<ProductAttribute>(list);

        return pageBean;
    }

    @Override
    public Result save(String name, Long productId, Long operatorId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("新增成功");
        ProductAttribute entity = new ProductAttribute();
        entity.setName(name);
        entity.setProductId(productId);
        // Duplicate check on the pair (name, productId). For example, saving "color" for product 7
        // a second time finds one row and returns code 2 with the duplicate-name message, before
        // any write.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("name", name);
        paramMap.put("productId", productId);
        List<ProductAttribute> list = productAttributeDao.findByNameAndProductId(paramMap);
        // A null list and an empty list both count as no duplicate.
        if(list!=null && list.size()>0){
            result.setResult(2);
            result.setMessage("产品属性名称重复");
            return result;
        }
        // This one Date stamps both the attribute and any new dictionary entry.
        Date currentTime = new Date();
        entity.setCreateBy(operatorId);
        entity.setCreateTime(currentTime);
        entity.setUpdateBy(operatorId);
        entity.setUpdateTime(currentTime);
        productAttributeDao.save(entity);

        // 将产品属性插入到字典表中
        result.setModel(entity);
        // The dictionary is searched by the attribute name alone, so the same name used under
        // several products is added only once.
        Map<String,Object> map = new HashMap<>();
        map.put("word",name);
        List<Dic> dicList = dicService.findByWord(map);
        if(dicList.size() <1) {
            Dic dic=new Dic();
            dic.setWord(name);
            // Every word added here gets the fixed frequency 3000.
            dic.setWordFreq(3000);
            dic.setCreateBy(operatorId);
            dic.setCreateTime(currentTime);
            dic.setUpdateBy(operatorId);
            dic.setUpdateTime(currentTime);
            dicService.save(dic);
        }

        return result;
    }

    /**
     * Writes the name with updateById without the name-and-product lookup that save does, then
     * applies the same dictionary check.
     */
    @Override
    public Result update(Long id, String name, Long productId,Long operatorId) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("更新成功");
        ProductAttribute entity = new ProductAttribute();
        entity.setId(id);
        entity.setName(name);
        entity.setProductId(productId);
        Date currentTime = new Date();
        entity.setCreateBy(operatorId);
        entity.setCreateTime(currentTime);
        entity.setUpdateBy(operatorId);
        entity.setUpdateTime(currentTime);
        productAttributeDao.updateById(entity);
        result.setModel(entity);

        // 将产品属性插入到字典表中
        Map<String,Object> map=new HashedMap();
        // Same lookup as in save, except that a null list is also treated as having no entry.
        map.put("word",name);
        List<Dic> dicList = dicService.findByWord(map);
        if(dicList==null || dicList.size()<1){
            Dic dic=new Dic();
            dic.setWord(name);
            dic.setWordFreq(3000);
            dic.setCreateBy(operatorId);
            dic.setCreateTime(currentTime);
            dic.setUpdateBy(operatorId);
            dic.setUpdateTime(currentTime);
            dicService.save(dic);
        }

        return result;
    }

    /**
     * Always reports success; when getById returns null, the Result carries a null model.
     */
    @Override
    public Result getDetail(Long id) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("查询成功");
        ProductAttribute productAttribute = productAttributeDao.getById(id);
        result.setModel(productAttribute);

        return result;
    }

    /**
     * The Result is TRUE whenever deleteById returns without an exception; the id is not checked
     * first.
     */
    @Override
    public Result deleteProductAttribute(Long id) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("删除成功!");
        productAttributeDao.deleteById(id);
        return result;
    }

    /**
     * Supplies the DAO that the inherited BaseServiceImpl operations and findPage use.
     */
    @Override
    protected BaseDao<ProductAttribute, Long> getBaseDao() {
        return this.productAttributeDao;
    }
}
