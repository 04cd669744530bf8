/*
 * Keeps a tree of products in which each product has a level and a parent id, and stores it
 * through ProductDao. save and update first reject a name already held by another product,
 * returning result code 2. They then write the product and add the name to the dictionary through
 * DicService when that word is missing. deleteProduct refuses while a product still has children.
 * importBatch reads the first sheet of a spreadsheet and writes the top level from column key0. It
 * then hands off to importChildProduct, which recurses one level per call and passes down a list
 * of parents whose index i matches sheet row i.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.dao.ProductDao;
import com.ibm.callcenter.model.Dic;
import com.ibm.callcenter.model.Product;
import com.ibm.callcenter.service.DicService;
import com.ibm.callcenter.service.ProductAttributeService;
import com.ibm.callcenter.service.ProductService;
import com.ibm.callcenter.util.ConfigUtil;
import com.ibm.callcenter.util.ExcelReaderUtil;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.map.HashedMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("productService")
@Transactional
public class ProductServiceImpl extends BaseServiceImpl<Product,Long> implements ProductService{
	private Logger logger = LoggerFactory.getLogger(ProductServiceImpl.class);
    @Autowired
    private ProductDao productDao;
    
    @Autowired
    private DicService dicService;
    
    @Autowired
    private ProductAttributeService productAttributeService;
    /**
     * Only parentId goes into the parameter map, so which products match, including for a null id,
     * is decided by the DAO query.
     */
    @Override
    public List<Product> findList(Long parentId) throws Exception {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("parentId", parentId);
        List<Product> list = productDao.findList(paramMap);
        return list;
    }

    @Override
    public Result save(Integer level, String name, Long parentId,Long operatorId) throws Exception {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("新增成功");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("name", name);
        // The lookup uses the name alone, so a name already used under any other parent still
        // counts as a duplicate.
        List<Product> list = productDao.findByName(paramMap);
        if (list != null && list.size() > 0){
        	result.setResult(2);
        	result.setMessage("产品名称重复");
        	return result;
        }
        Product product = new Product();
        product.setLevel(level);
        product.setName(name);
        product.setParentId(parentId);
        Date currentTime = new Date();
        // Creator and updater are the same operator, and both times share one Date object.
        product.setCreateBy(operatorId);
        product.setCreateTime(currentTime);
        product.setUpdateBy(operatorId);
        product.setUpdateTime(currentTime);
        productDao.save(product);
        //判断业务关键子是否存在
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("word", name);
		// A word that is already in the dictionary keeps its existing entry and frequency; only a
		// missing word is added, with frequency 3000.
		List<Dic> dicList = dicService.findByWord(map);
		if (dicList.size()<1) {
			Dic dic = new Dic();
			dic.setWord(name);
			dic.setWordFreq(3000);
			dic.setCreateBy(operatorId);
			dic.setCreateTime(currentTime);
			dic.setUpdateBy(operatorId);
			dic.setUpdateTime(currentTime);
			dicService.save(dic);
		}
        
        result.setModel(product);
        return result;
    }

    @Override
    public Result update(Long id, Integer level, String name, Long parentId, Long operatorId) throws Exception {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("修改成功");
        Map<String, Object> paramMap = new HashedMap();
        paramMap.put("name", name);
        List<Product> list = productDao.findByName(paramMap);
        // The product being updated does not count as a duplicate of itself.
        if(list != null && list.stream().anyMatch(p -> !p.getId().equals(id))){
        	result.setResult(2);
        	result.setMessage("产品名称重复");
        	return result;
        }
    	
        // A fresh object carries only the edited fields to updateById; the create fields are left
        // unset.
        Product product = new Product();
        product.setId(id);
        product.setLevel(level);
        product.setName(name);
        product.setParentId(parentId);
        Date currentTime = new Date();
        product.setUpdateBy(operatorId);
        product.setUpdateTime(currentTime);
        productDao.updateById(product);
        result.setModel(product);
        Map<String, Object> map = new HashedMap();
    	map.put("word", name);
    	List<Dic> dicList = dicService.findByWord(map);
        // This is the same dictionary step as in save, with the update time also used as the
        // dictionary's create time.
        if(dicList == null || dicList.size() < 1){
        	Dic dic = new Dic();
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

    @Override
    public Result deleteProduct(Long id) throws Exception {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("删除成功");
        Map<String, Object> paramMap = new HashedMap();
        paramMap.put("parentId", id);
        // Only direct children are checked; a product with grandchildren also has children, so it
        // is refused as well.
        List<Product> productList = productDao.findByParentId(paramMap);
        if (productList != null && productList.size() > 0){
        	result.setResult(2);
        	result.setMessage("该产品下有子产品不允许删除");
        	return result;
        }
        
        productDao.deleteById(id);
        return result;
    }

    @Override
    public Result getDetail(Long id) throws Exception {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("查询成功");
        // When no row has this id, the result is still Status.TRUE and the model is null.
        Product product = productDao.getById(id);
        result.setModel(product);
        return result;
    }

	/**
	 * Supplies the DAO that the inherited BaseServiceImpl methods use.
	 */
	@Override
	protected BaseDao<Product, Long> getBaseDao() {
		return productDao;
	}

	@Override
	public Result importBatch(String filePath) throws Exception {
		Result result = new Result();
		result.setResult(Status.TRUE);
        result.setMessage("导入成功");
		if (filePath == null || "".equals(filePath)) {
			result.setMessage("文件存储路径不正确");
			result.setResult(10001);
			return result;
		}
		// After normalize, a path that climbs out is rejected with code 10001. For example,
		// "a/../../x.xlsx" becomes "../x.xlsx", which starts with "..", while "a/./b.xlsx" becomes
		// "a/b.xlsx" and is accepted.
		Path relativePath = Paths.get(filePath).normalize();
		if (relativePath.isAbsolute() || relativePath.getRoot() != null || relativePath.startsWith("..")) {
			result.setMessage("文件存储路径不正确");
			result.setResult(10001);
			return result;
		}
		// The path is joined as a plain string, so the configured temp address has to end with a
		// separator.
		filePath=ConfigUtil.getStringValue("file.temp.addr") + filePath;
		// Only the first sheet, at index 0, is imported. Its rows are maps keyed "key0", "key1"
		// and so on for each level, plus "可售" for the sale-product column.
		List<List<Map<String,Object>>> dataList  = ExcelReaderUtil.readProductExcel(filePath, true, null);
		//最上层父产品
		List<Product> parentProductList = new ArrayList();
		if (dataList != null) {
			List<Map<String, Object>> list = dataList.get(0);
		
			if (list != null && list.size() > 0) {
				Map<String, Object> map = list.get(0);
				Set<String> set = map.keySet();
				Iterator<String> iterator = set.iterator();
				// The keys of the widest row are counted, and the level depth for the whole sheet
				// is taken from them.
				int columnNum = 0; // excel中共有多少列
				while (iterator.hasNext()) {
					iterator.next();
					columnNum++;
				}
				for (Map<String, Object> row : list) {
					columnNum = Math.max(columnNum, row.size());
				}
				// 获取第一层级产品名称,判断与上一次之间是否相同，相同则不必重复写入
				String preParent = "";
				Date date = new Date();
				for (Map<String, Object> data : list) {
					// 第一层级
					String parent = data.get("key0")==null?"":(String) data.get("key0");
					// The sale-product cell is read on every row, but at this level it is used
					// only when key1 is a single backslash.
					String saleProduct = data.get("可售") == null ? "" : (String) data.get("可售");
					// 第二层级
					String child = data.get("key1")==null?"":(String) data.get("key1");
					Product product = null;
					//查询数据库判断是否有此产品
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("name", parent.trim());
					param.put("level", 0);
					// The existing top-level product is matched by trimmed name and level 0; if
					// several match, the first one is used.
					List<Product> tempList = productDao.findListByParam(param);
					if(tempList !=null && tempList.size() > 0){
						product = tempList.get(0);
					}
					//1、写入第一层级
					if (!parent.isEmpty() && !parent.equals(preParent) && product == null) {
						// A new top-level product gets only a level and a name: no parent id,
						// creator or time.
						product = new Product();
						// 最高层，level为0
						product.setLevel(0);
						product.setName(parent.trim());
						productDao.save(product);
					}
					//2、判断是否有可售产品
					if (product != null && !saleProduct.isEmpty() && "\\".equals(child)) {
						// The same parameter map is reused; name and level are overwritten and
						// parentId is added for this lookup.
						param.put("parentId", product.getId());
						param.put("name", saleProduct.trim());
						param.put("level", 1);
						List<Product> temp = productDao.findListByParam(param);
						if (temp == null || temp.size() == 0) {
							Product sale = new Product();
							sale.setLevel(1);
							sale.setName(saleProduct.trim());
							sale.setParentId(product.getId());
							sale.setCreateTime(date);
							productDao.save(sale);
						}
						
					}
					preParent = parent.trim();
					// The product is added even when it is null, for example when key0 is empty.
					// This keeps exactly one entry per row, so index i matches row i for
					// importChildProduct.
					parentProductList.add(product);

				}
				// For a widest row with keys key0, key1, key2 and 可售, columnNum is 4 and totalLevel
				// is 3, so the recursion imports levels 1 and 2.
				importChildProduct(list, 1, parentProductList, columnNum-1, date);
			}
		}
		return result;
	}

	/**
	 * 导入产品层级，逐级递归写入子产品及可售产品
	 * @param list
	 * @param level
	 * @param parentProductList
	 * @param totalLevel
	 * @param date
	 */
	
	public void importChildProduct(List<Map<String, Object>> list, int level,
			List<Product> parentProductList, int totalLevel, Date date) {
		// Each call handles column "key"+level for every row. With totalLevel 3, the calls for
		// levels 1 and 2 do the work and the call with level 3 returns at once.
		logger.debug("总级别:"+ totalLevel);
		if (level >= totalLevel ) {
			return;
		}else{
			List<Product> childProductList = new ArrayList<Product>();
			logger.debug("父节点:"+parentProductList);
			logger.debug("产品级别:"+level);
			for (int i = 0; i < list.size(); i++) {
				Map<String, Object> data = list.get(i);
				// The parent's name only decides whether a parent is taken; the parent object
				// itself comes from parentProductList at this row's index.
				String parentName = data.get("key" + (level - 1))==null?"":(String) data.get("key" + (level - 1));
				String childName = data.get("key" + level)==null?"":(String) data.get("key" + level);
				String saleProduct = data.get("可售") == null ? "" : (String) data.get("可售");
				
				// Rows with no name at this level are skipped, but keep their place (null) in the list
				// handed to the next level.
				if("".equals(childName) ){
					childProductList.add(null);
					continue;
				}
				logger.debug("父节点名称:"+parentName);
				logger.debug("子节点名称:"+childName);
				Product parent = null;
				//父节点名称为空或为\时不取父节点
				if(!parentName.isEmpty() && !"\\".equals(parentName)){
					
					logger.debug("index:"+i+"====="+parentProductList.size()+"===="+list.size());
					// The parent list holds one entry per sheet row, so row i finds its parent at i.
					parent = parentProductList.get(i);
				}
				
			
				//子节点名称为\或无父节点时直接跳过
				if (parent != null && !"\\".equals(childName)) {
					// A child with the same parent id, trimmed name and level is reused; otherwise
					// one is created just below.
					Product child = null;
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("parentId", parent.getId());
					param.put("name", childName.trim());
					param.put("level", level);
					//判断此节点是否存在
					List<Product> tempList = productDao.findListByParam(param);
					if(tempList !=null && tempList.size() > 0){
						child = tempList.get(0);
					}
					if (!childName.isEmpty() && child == null) {
						child = new Product();
						child.setLevel(level);
						child.setParentId(parent.getId());
						child.setName(childName.trim());
						productDao.save(child);
					}
					//如果子产品已存在，仍要判断是否有可售产品，即判断子节点的下一个子节点是否为\或者空
					
					String children = data.get("key" + (level + 1))==null?"":(String) data.get("key" + (level + 1));
					logger.debug("可售产品:"+saleProduct );
					logger.debug("孩子节点:"+children);
					if (!saleProduct.isEmpty() && ("\\".equals(children)||"".equals(children))) {
						// child is never null here, because it was either found or created above.
						param.put("parentId", child.getId());
						param.put("name", saleProduct.trim());
						param.put("level", level + 1);
						List<Product> temp = productDao.findListByParam(param);
						if (temp == null || temp.size() == 0) {
							Product sale = new Product();
							sale.setName(saleProduct.trim());
							sale.setParentId(child.getId());
							sale.setLevel(level+1);
							sale.setCreateTime(date);
							productDao.save(sale);
						}

					}
					// Every row adds an entry (null when it has no child here), in row order.
					// The next level reads this list by position.
					childProductList.add(child);
				} else {
					childProductList.add(null);
				}
			}

			// The next level reads childProductList by position, so a row whose child is null at
			// this level also has no parent at the next one.
			importChildProduct(list, level + 1, childProductList, totalLevel,date);
		}
	}

	
}
