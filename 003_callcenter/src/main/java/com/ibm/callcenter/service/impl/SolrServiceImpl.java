/*
 * Indexes a file into Solr through the extract handler and runs paged full-text searches over the
 * index. Both operations take a client from the injected SolrUtils. Indexing sends one extract
 * request with an immediate commit and closes SolrUtils in a finally block. The search wraps the
 * matching documents and their total hit count in a PageBean inside a Result. The private
 * resolveFile keeps the file being indexed inside the given base directory.
 */
package com.ibm.callcenter.service.impl;

import com.ibm.callcenter.service.SolrService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SolrUtils;
import com.ibm.callcenter.util.Status;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.request.AbstractUpdateRequest;
import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocumentList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("SolrService")
public class SolrServiceImpl implements SolrService{

	@Autowired
	private SolrUtils solrUtils;

	private Logger logger = LoggerFactory.getLogger(SolrService.class);

	@Override
	public Result updateIndexFromFile(String path, String solrId, String url, String unCastUrl)
			throws IOException, SolrServerException {	
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		// 创建客户端Client对象
		SolrClient client = solrUtils.getSolrClientInstance();
		try {
			// 创建文件提取请求
			ContentStreamUpdateRequest up = new ContentStreamUpdateRequest("/update/extract");
			String contentType = "application";// contentType可以指定类型,也可以不指定
			
			// The file is path plus unCastUrl, checked against the base directory before it is
			// attached.
			up.addFile(resolveFile(path, unCastUrl), contentType);

			// 映射ID，将ID域映射成Schema文件中的定义的uniqueKey字段
			up.setParam("literal.id", solrId);
			// 提取文件文本内容，uprefix指给所有未定义的Field加前缀
			up.setParam("uprefix", "attr_");
			up.setParam("fmap.content", "content");
			//文件 http访问路径
			up.setParam("literal.file_url", url);
			//文件本地地址
			up.setParam("literal.uncast_file_url", unCastUrl);
			// COMMIT with waitFlush and waitSearcher both true, so the request returns only after
			// the new document is searchable.
			up.setAction(AbstractUpdateRequest.ACTION.COMMIT, true, true);
			// 立即发送请求并提交
			client.request(up);
			logger.info("从文件中建立solr 索引成功");
		} catch(IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		finally{
			// Runs on success and on failure alike, so every call ends with SolrUtils closed. The
			// next call asks getSolrClientInstance again.
			solrUtils.close();
			
		}
		return result;
	}

	/**
	 * Makes canonical both basePath and the joined basePath + relativePath, then requires the
	 * target to start with the base plus a separator. With base /data, /x.pdf gives /data/x.pdf
	 * and passes, while /../etc/x resolves to /etc/x and throws IOException. The base directory
	 * itself also fails, because its path lacks the trailing separator.
	 */
	private File resolveFile(String basePath, String relativePath) throws IOException {
		File base = new File(StringUtils.defaultString(basePath)).getCanonicalFile();
		File target = new File(basePath + relativePath).getCanonicalFile();
		String basePrefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
		if (!target.getPath().startsWith(basePrefix)) {
			throw new IOException("文件路径不在允许的目录内: " + relativePath);
		}
		return target;
	}

	@Override
	public Result query(String q,Integer pageSize, Integer pageNum) throws IOException, SolrServerException {
		
		Result result = new Result();
		result.setResult(Status.TRUE);
		result.setMessage("success");
		Integer rows = pageSize==null?10:pageSize;
		// Pages are 1-based: pageNum 3 with pageSize 20 gives start 40. Without pageSize, rows
		// defaults to 10; without pageNum, start is 0.
		Integer start = pageNum==null?0:(pageNum-1)*rows;	
		SolrClient client = solrUtils.getSolrClientInstance();
			SolrQuery query = new SolrQuery();
			if(!StringUtils.isEmpty(q)) {
				query.setQuery("searchText:" + q);
			}else {
				query.setQuery("*:*");
			}
			query.setFields("id","file_url","uncast_file_url","attr_meta_creation_date");
			query.setStart(start);
			query.setRows(rows);
			QueryResponse rsp = client.query(query);//request  
			SolrDocumentList resultList = rsp.getResults();
			PageBean pageBean = new PageBean();
		    Long totalCount = resultList.getNumFound();
		    Long pageCount = totalCount % rows == 0 ? totalCount/rows:totalCount/rows+1;
		    // Turns start back into a zero-based page, so start 40 with rows 20 gives 2, and
		    // pageNum becomes 3.
		    int currPage = start%rows==0 ? start /rows : start/rows+1;
		    pageBean.setPageNum(currPage+1);
		    pageBean.setPageSize(pageSize);
		    pageBean.setTotal(totalCount);
		    pageBean.setList(resultList);
		    result.setModel(pageBean);	 
		return result;
	}


}
