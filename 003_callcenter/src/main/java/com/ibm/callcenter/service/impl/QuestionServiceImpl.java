/*
 * Manages question-and-answer records: paged search, single saves and updates, deletion together
 * with linked synonym sentences, and bulk import from a spreadsheet. Before a question text is
 * stored, it is sent to an NLP HTTP endpoint, and the segmentation and pair lists that come back
 * are written onto the record. Bulk import checks the first sheet, records any problems as batch
 * details, then splits the rows into groups of 500 and runs them on a five-thread pool. Those
 * threads share a counter that limits concurrent NLP calls and a completion tracker that finalizes
 * the batch and posts its id to a configured address after the last group. An existing row whose
 * source is "BK" is replaced, while other existing rows only get a new answer.
 */
package com.ibm.callcenter.service.impl;

import com.github.pagehelper.PageHelper;
import com.google.gson.Gson;
import com.ibm.callcenter.dao.QuestionDao;
import com.ibm.callcenter.model.Batch;
import com.ibm.callcenter.model.BatchDetail;
import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.model.Question;
import com.ibm.callcenter.model.SynonymSentence;
import com.ibm.callcenter.service.BatchDetailService;
import com.ibm.callcenter.service.BatchService;
import com.ibm.callcenter.service.QuestionAutoService;
import com.ibm.callcenter.service.QuestionService;
import com.ibm.callcenter.service.SynonymSentenceService;
import com.ibm.callcenter.util.ConfigUtil;
import com.ibm.callcenter.util.DateUtil;
import com.ibm.callcenter.util.ExcelReaderUtil;
import com.ibm.callcenter.util.HttpClientUtil;
import com.ibm.callcenter.util.HttpUtils;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;
import com.ibm.callcenter.util.base.BaseDao;
import com.ibm.callcenter.util.base.impl.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring transactions are bound to the calling thread, so the DAO calls that import tasks make on
 * pool threads do not join the transaction of the importBatch call that started them.
 */
@Service("questionService")
@Transactional
public class QuestionServiceImpl extends BaseServiceImpl<Question, Long> implements QuestionService  {
	
	private Logger logger=LoggerFactory.getLogger(QuestionServiceImpl.class);

	@Autowired
	private QuestionDao questionDao;
	@Autowired
	private QuestionAutoService questionAutoService;

	@Autowired
	private BatchDetailService batchDetailService;
	@Autowired
	private BatchService batchService;
	@Autowired
	private SynonymSentenceService synonymSentenceService;

	/**
	 * The address that QuestionBatch.doFinsh posts the finished batch id to. The NLP segmentation
	 * address is read separately from ConfigUtil on each request.
	 */
	@Value(value = "${nlp.api.tifidf.addr}")
	private String url;
	

	/**
	 * Hands the inherited BaseServiceImpl operations the same DAO that this class uses directly.
	 */
	@Override
	protected BaseDao<Question,Long> getBaseDao() {
		return questionDao;
	}

	/**
	 * Every filter goes into the map even when null; the DAO query decides what a null filter
	 * means. PageHelper.startPage pages the next query run on this thread, so it must stay
	 * directly before findList.
	 */
	@Override
	public PageBean<Question> findPage(String question,String answer,String keyword,String source,Long categoryId, Integer pageSize, Integer pageNum, String sort,
			String order) throws Exception {
		Map<String,Object> param=new HashMap<>();
		param.put("question",question);
		param.put("answer",answer);
		param.put("keyword",keyword);
		param.put("source",source);
		param.put("sort",sort);
		param.put("order",order);
		param.put("categoryId", categoryId);
		PageHelper.startPage(pageNum,pageSize);
		List<Question> resultList=questionDao.findList(param);
		PageBean<Question>  page=new PageBean<>(resultList);
		return page;
	}
	
	/**
	 * A non-null qid routes to update, which returns null when the new text already belongs to
	 * another question. A null qid routes to add with no guide flag.
	 */
	@Override
	public Question save(Long qid, String question, String answer, String filePath, Integer qCategoryId,
			String startTime, String endTime) throws Exception {
		Question ques=null;
		if (qid != null) {
			ques=update(qid,question,answer, filePath, qCategoryId, startTime, endTime);
		}else {
			ques=add(question,answer, filePath, qCategoryId, null, startTime, endTime);
		}
		return ques;
	}
	/**
	 * Follows the same lookup and branches as add, but sets no category and no guide flag on the
	 * new record.
	 */
	@Override
	public Question save(Long qid, String question, String answer, String filePath) throws Exception{
		Question ques=new Question();
		ques.setQuestion(question.trim());
		ques.setAnswer(answer.trim());
		ques.setFilePath(filePath);
		Date date=new Date();
		Map<String,Object> param=new HashMap<>();
		param.put("question", question);
		param.put("qid", ques.getQid());
		Question tempQues=questionDao.getByQuestion(param);
		// An existing question whose source is "BK" is deleted and re-inserted with fresh NLP
		// data. Any other existing question only has its answer and update time changed, and that
		// stored row is returned.
		if (tempQues != null) {
			//已存在问题
			if ("BK".equals(tempQues.getSource())) {
				//来自百科的问题更新
				questionDao.deleteById(tempQues.getQid());
				//请求Nlp接口
				nlpQuestiuon(ques,question);
				ques.setCreateTime(date);
				questionDao.save(ques);
			}else {
				//来自excel数据更新
				tempQues.setAnswer(answer);
				tempQues.setUpdateTime(date);
				questionDao.updateById(tempQues);
				// The caller receives the stored row, with its own qid and question text, not the
				// record built above.
				ques=tempQues;
			}
		}else {
			//请求Nlp接口
			nlpQuestiuon(ques,question);
			ques.setCreateTime(date);
			questionDao.save(ques);
		}
		return ques;
	}
	/**
	 * 
	* @Title: add
	* @Description: 新增问题
	* @param question 问题
	* @param answer  答案
	* @param filePath  附件名称
	* @param qCategoryId  问题分类
	* @param guideFlag  精准问题
	* @param startTime  开始有效时间
	* @param endTime  结束有效时间
	* @return Question
	 */
	private Question add(String question, String answer, String filePath, Integer qCategoryId,
			Long guideFlag,String startTime,String endTime) throws Exception {
		Question ques=new Question();
		ques.setQuestion(question.trim());
		ques.setAnswer(answer.trim());
		ques.setFilePath(filePath);
		// A missing category is stored as 999.
		if (qCategoryId == null) {
			ques.setqCategoryId(999);
		}else {
			ques.setqCategoryId(qCategoryId);
		}
		ques.setGuideFlag(guideFlag);
		Date date=new Date();
		Map<String,Object> param=new HashMap<>();
		param.put("question", question);
		param.put("qid", ques.getQid());
		Question tempQues=questionDao.getByQuestion(param);
		// Three outcomes: an existing "BK" row is deleted and reinserted with NLP data, any other
		// existing row is updated, and new text is inserted.
		if (tempQues != null) {
			//已存在问题
			if ("BK".equals(tempQues.getSource())) {
				//来自百科的问题更新
				questionDao.deleteById(tempQues.getQid());
				//请求Nlp接口
				nlpQuestiuon(ques,question);
				ques.setCreateTime(date);
				questionDao.save(ques);
			}else {
				//来自excel数据更新
				tempQues.setAnswer(answer);
				tempQues.setUpdateTime(date);
				questionDao.updateById(tempQues);
				// In this branch the category, guide flag and file path passed in are not written;
				// only the answer and the update time change on the stored row.
				ques=tempQues;
			}
		}else {
			//请求Nlp接口
			nlpQuestiuon(ques,question);
			ques.setCreateTime(date);
			questionDao.save(ques);
		}
		return ques;
	}

	
	/**
	 * Builds a complete replacement record for qid and writes it by id, so every column set here
	 * overwrites the stored value.
	 */
	private Question update(Long qid, String question, String answer, String filePath, Integer qCategoryId,
			String startTime, String endTime) throws Exception {
		Question ques=new Question();
		ques.setQid(qid);
		ques.setAnswer(answer.trim());
		ques.setQuestion(question.trim());
		ques.setFilePath(filePath);
		ques.setqCategoryId(qCategoryId);
		ques.setUpdateTime(new Date());
		if (qid!=null) {
			// The result of getById is dereferenced without a null check, so a qid with no stored
			// row throws NullPointerException.
			Question tempQues=questionDao.getById(qid);
			// The duplicate check runs only when the text changes. If another row already holds
			// the new text, the method returns null and writes nothing.
			if (!tempQues.getQuestion().equals(question)) {
				Map<String,Object> param=new HashMap<>();
				param.put("question", question);
				param.put("qid", ques.getQid());
				tempQues=questionDao.getByQuestion(param);
				if (tempQues!=null) {
					return null;
				}
			}
		}
		//请求Nlp接口
		nlpQuestiuon(ques,question);
		//update
		questionDao.updateById(ques);
		return ques;
	}
	
	/**
	 * 
	* @Title: nlpQuestiuon
	* @Description: 问题分词,获取so,pair
	* @param ques
	* @param question
	 */
	private void nlpQuestiuon(Question ques,String question) throws Exception{
		if (question != null && !"".equals(question)) {
			NlpQuestionResult nlpResult=getNlpQuestionResult(question);
			if (nlpResult != null) {
				ques.setKeywordItem(nlpResult.getFenci());
				List<List<String>> pairList=nlpResult.getPair();
				StringBuffer pirBuffer=new StringBuffer();
				if (pairList != null && pairList.size() >0) {
					pairList.stream().forEach(dataList -> {
						if (dataList !=null && dataList.size() > 0) {
							StringBuffer pairs=new StringBuffer();
							dataList.stream().forEach(pair->{
								pairs.append(pair+",");	
							});
							String pairStr=pairs.toString();
							// Cuts the final comma. Inner lists reach this line only when they are
							// non-empty, so at least one comma is always there to remove.
							pirBuffer.append(pairStr.substring(0, pairStr.length() - 1)+"|");
						}
					});
				}
				ques.setSoPair(pirBuffer.toString());
			}
		}
		
	}
	/**
	 * 
	* @Title: getNlpQuestionResult
	* @Description: 请求获取分词结果
	* @param question
	* @return NlpQuestionResult
	 */
	private NlpQuestionResult getNlpQuestionResult(String question) {
		String addr=ConfigUtil.getStringValue("nlp.api.question.addr");
		logger.info("nlp请求地址:"+addr);
		Map<String,Object> param=new HashMap<>();
		param.put("question", question);
		Gson gson=new Gson();
		String jsonParam=gson.toJson(param);
		String result=null;
		if (addr !=null && !"".equals(addr)) {
			logger.info("请求param:"+jsonParam);
			Long startTime=System.currentTimeMillis();
			result=HttpUtils.sendPost(addr, jsonParam);
			Long endTime=System.currentTimeMillis();
			logger.info("NLP请求时间:"+(endTime.longValue()-startTime.longValue()));
			logger.info("Nlp返回结果:"+result);
		}
		NlpQuestionResult resultNlp=null;
		if (result != null) {
			resultNlp=gson.fromJson(result, NlpQuestionResult.class);
		}
		return resultNlp;
	}

	
	/**
	 * Validates the file and starts the import, then returns before any row is stored; the batch
	 * is completed later by the pool threads. The file path is resolved against the configured
	 * temporary directory by plain concatenation.
	 */
	@Override
	public Result importBatch(String filePath, CustServiceRep admin) throws Exception {

		Result result=new Result();
		result.setResult(Status.TRUE);
		result.setMessage("导入成功");
		if (filePath==null || "".equals(filePath)) {
			result.setMessage("文件存储路径不正确");
			result.setResult(10001);
			return result;
		}
		Date date=new Date();
		String time=DateUtil.getToDateFormat(date,"yyyy-MM-dd HH:mm:ss");
		// The batch is created before the file is read so that validation details can reference
		// its id. admin must not be null.
		Batch batch=batchService.saveBatch(time+"问题批量导入",null,null,0,1,null,new Date(),admin.getId());
		filePath=ConfigUtil.getStringValue("file.temp.addr")+filePath;
		Long startTime=System.currentTimeMillis();
		List<List<Map<String,Object>>> dataList=ExcelReaderUtil.readExcel(filePath,true,3);
		Long endTime=System.currentTimeMillis();
		logger.debug("读取文件时间:"+(endTime.longValue()-startTime.longValue()));
		if (dataList!=null && dataList.size() > 0) {
			//获取sheet
			List<Map<String, Object>> list=dataList.get(0);
			if (list!=null && list.size()>0) {
				/*================判断导入数据是否重复以及具备答案=================*/
				checkRepatExcelQuestion(list,result,batch);
				// The check can set an error result and also removes blank rows from this list.
				if (result.getResult()!=Status.TRUE.intValue()) {
					return result;
				}
				// Only blank rows: nothing is left to import once they are removed.
				if (list.isEmpty()) {
					batch.setDes("文件内容为空");
					batch.setStatus(1);
					batchService.updateById(batch);
					result.setResult(10001);
					result.setMessage("文件内容为空");
					return result;
				}
				int totalCount=list.size();
				// Ceiling division into groups of 500. For example, 1201 rows give 3 groups
				// covering rows 0–500, 500–1000 and 1000–1201.
				int groupNum=1;
				if (totalCount % 500==0) {
					groupNum=totalCount / 500;
				}else {
					groupNum=(totalCount / 500) +1;
				}
				logger.debug("线程组数:"+groupNum);
				// A new pool is created on each call. shutdown lets the submitted tasks finish but
				// rejects new ones, and this method does not wait for them.
				ExecutorService executor=Executors.newFixedThreadPool(5);
				QuestionLock lock=new QuestionLock();
				// The group count is passed here so that the tracker can tell when the final task
				// finishes.
				QuestionBatch questionBatch=new QuestionBatch(groupNum,0,batch);
				for (int k=0;k<groupNum;k++) {
					int start=k*500;
					int end=(k+1)*500;
					if (end>totalCount) {
						end=totalCount;
					}
					// Each sublist is a view of the same list. The list is not changed again after
					// this point, which keeps the views valid while the tasks run.
					List<Map<String,Object>> sublist=list.subList(start, end);
					QuestionTask questionTask=new QuestionTask(sublist,questionDao,lock,questionBatch);
					executor.submit(questionTask);
				}
				executor.shutdown();
				// 10002 is also the code for failed validation, so only the message tells these
				// two outcomes apart.
				result.setResult(10002);
				result.setMessage("问题正在批量导入，请稍后查看");
				return result;
			}
		}else {
			result.setResult(10001);
			result.setMessage("文件内容为空");
		}
		return result;
	}

	/**
	 * Stores the question through add, then saves a synonym sentence for the question itself with
	 * first argument 1, and saves each item of synQuestion with 0 under that sentence's id. When
	 * add updates an existing row, the synonyms attach to that row's qid. Items are converted with
	 * toString.
	 */
	@Override
	public Question saveQuestionAndSynQuestion(String question,String answer,List synQuestion,Integer qCategoryId,String filePath, Long guideFlag, String startTime, String endTime)throws Exception
	{
		Question entity = this.add(question,answer,filePath,qCategoryId,guideFlag,startTime,endTime);
		Result res = synonymSentenceService.save(1, question, null, entity.getQid().intValue(), 1, null);
		SynonymSentence ss = (SynonymSentence) res.getModel();
		Long id = ss.getId();
		if(synQuestion!=null)
		{
			synQuestion.stream().forEach(v->{
				synonymSentenceService.save(0, v.toString(), id, entity.getQid().intValue(), 1, null);
			});
		}
		return entity;
	}
	//内部类，接收NLP返回数据数据类型
	private class NlpQuestionResult{
		private String fenci;
		
		private List<List<String>> pair;
		
		public String getFenci() {
			return fenci;
		}
		public void setFenci(String fenci) {
			this.fenci = fenci;
		}
		public List<List<String>> getPair() {
			return pair;
		}
		public void setPair(List<List<String>> pair) {
			this.pair = pair;
		}
	}

	// 检查从excel里面取出来的问题是不是有重复的问题
    private void checkRepatExcelQuestion(List<Map<String, Object>> targetList, Result result, Batch batch)
            throws Exception {
        boolean isRepat = false;
        String content = "";
        Map<String, Object> indexmap = new HashMap<>();
        Date date = new Date();
        // 去除多余的空行
        if ((targetList == null) || (targetList.size() <= 0)) {
            return;
        }
        // Rows where both question and answer are blank are removed from the caller's list in
        // place. i-- revisits the element that shifted into the removed slot. importBatch's row
        // count therefore excludes these rows. Each kept row records its spreadsheet row number
        // (the header is row 1) under "row".
        for (int i = 0, row = 2; i < targetList.size(); i++, row++) {
            Map<String, Object> target = targetList.get(i);
            String question = target.get("key0") == null ? "" : target.get("key0") + "";
            String answer = target.get("key1") == null ? "" : target.get("key1") + "";
            if (question.isEmpty() && answer.isEmpty()) {
                targetList.remove(i);
                i--;
            } else {
                target.put("row", row);
            }
        }
        // 比较问题
        for (int i = 0; i < targetList.size(); i++) {
            boolean flag = false;
            // Reported row numbers are the spreadsheet rows recorded above.
            content = "问题第" + targetList.get(i).get("row") + "行与";
            Map<String, Object> target = targetList.get(i);
            String question = target.get("key0") == null ? "" : target.get("key0") + "";
            String answer = target.get("key1") == null ? "" : target.get("key1") + "";
            // A missing answer is recorded once per row, separately from any duplicate report.
            if (answer.isEmpty()) {
                BatchDetail batchDetail = new BatchDetail();
                batchDetail.setBatchId(batch.getId());
                batchDetail.setName(batch.getName());
                batchDetail.setCreatetime(date);
                batchDetail.setDes("第" + target.get("row") + "行没有答案");
                batchDetailService.save(batchDetail);
                isRepat = true;
            }
            // Rows already reported as copies skip the scan, although their answers are still
            // checked above.
            if (!indexmap.containsKey((i) + "")) {
                for (int j = (i + 1); j < targetList.size(); j++) {
                    Map<String, Object> data = targetList.get(j);
                    String ques = data.get("key0") == null ? "" : data.get("key0") + "";
                    if (question.equals(ques)) {
                        indexmap.put(j + "", true);
                        if (flag) {
                            content += ("、" + data.get("row") + "行");
                        } else {
                            content += ("第" + data.get("row") + "行");
                        }
                        isRepat = true;
                        flag = true;
                    }
                }
                if (flag) {
                    BatchDetail batchDetail = new BatchDetail();
                    batchDetail.setBatchId(batch.getId());
                    batchDetail.setName(batch.getName());
                    batchDetail.setCreatetime(date);
                    batchDetail.setDes(content + "重复\n");
                    batchDetailService.save(batchDetail);
                }
            }
        }
        // Any missing answer or duplicate sets result to 10002. importBatch treats any value other
        // than 1 as a reason to stop before importing.
        if (isRepat) {
            batch.setDes("表格数据错误，请查看任务管理问题批量导入详情");
            batch.setStatus(1);
            batchService.updateById(batch);
            result.setResult(10002);
            result.setMessage("表格数据重错误，请查看任务管理问题批量导入详情");
            return;
        }
    }
	
	/**
	 * Stores one group of rows. The ThreadLocal belongs to this task instance and holds only the
	 * elapsed milliseconds that are printed at the end.
	 */
	private class QuestionTask implements Runnable{
		private List<Map<String, Object>> dataList=null;
		
		private QuestionDao questionDao;
		
		private QuestionLock lock;
		
		private QuestionBatch questionBatch;
		
		private ThreadLocal<Long> threadLocal=new ThreadLocal<>();
		
		public QuestionTask(List<Map<String, Object>> dataList,QuestionDao questionDao,QuestionLock lock,QuestionBatch questionBatch) {
			super();
			this.dataList=dataList;
			this.questionDao=questionDao;
			this.lock=lock;
			this.questionBatch=questionBatch;
		}
	

		@Override
		public void run() {
			Long time=threadLocal.get();
			if (time==null) {
				threadLocal.set(0L);
			}
			if (dataList != null) {
				Long startTime=System.currentTimeMillis();
				//存库
				// doFinsh runs even when a row throws, so the batch is always finalized.
				try {
					for (int index=0;index < dataList.size(); index++) {
						Map<String, Object> data=dataList.get(index);
						// key0 and key1 are taken as text, so a number cell such as 2000 gives "2000.0".
						// key2 counts only when it holds a Double; otherwise it defaults to 0.
						String question=data.get("key0") == null ?"":data.get("key0")+"";
						String answer=data.get("key1") == null?"":data.get("key1")+"";
						// key2 counts only when it is a Double; otherwise it is 0.
						Double id=data.get("key2") instanceof Double?(Double) data.get("key2"):0D;
						System.out.println(Thread.currentThread().getName()+"问题:"+question+"===答案:"+answer);
						// After validation, every remaining row has an answer, so every row passes
						// this check.
						if ((question!=null && !"".equals(question)) || (answer!=null &&!"".equals(answer))) {
							//请求Nlp接口
							Question ques=new Question();
							ques.setQuestion(question.trim());
							ques.setAnswer(answer.trim());
							Date date=new Date();
							//加锁
							lock.doLock();
							try {
							
								nlpQuestiuon(ques,question);
							} catch (Exception e) {
								e.printStackTrace();
								logger.error("问题:"+question+"请求分词失败");
								BatchDetail batchDetail=new BatchDetail();
								batchDetail.setBatchId(questionBatch.getBatch().getId());
								batchDetail.setDes("问题:"+question+"请求分词失败,失败原因:"+e.getMessage());
								batchDetailService.save(batchDetail);
							}
							lock.doUnLock();
							// Locking on the one shared DAO makes the lookup and the write for a
							// row happen without rows from other tasks in between.
							synchronized(questionDao) {
								try {
									Map<String,Object> param=new HashMap<>();
									param.put("question", question.trim());
									// Unlike add, the lookup here uses the trimmed text and passes
									// no qid.
									Question tempQues=questionDao.getByQuestion(param);
									if (tempQues != null) {
										//已存在问题
										if ("BK".equals(tempQues.getSource())) {
											//来自百科的问题更新
											questionDao.deleteById(tempQues.getQid());
											ques.setCreateTime(date);
											questionDao.save(ques);
										}else {
											//来自excel数据更新
											tempQues.setAnswer(answer);
											tempQues.setUpdateTime(date);
											questionDao.updateById(tempQues);
										}
									}else {
										ques.setCreateTime(date);
										questionDao.save(ques);
									}
								} catch (Exception e) {
									e.printStackTrace();
									logger.error("问题:"+question+"导入失败");
									BatchDetail batchDetail=new BatchDetail();
									batchDetail.setBatchId(questionBatch.getBatch().getId());
									batchDetail.setDes("问题:"+question+"导入失败,失败原因:"+e.getMessage());
									batchDetailService.save(batchDetail);
								}
								// id is never null here and never equals a string, so updateStatus
								// runs for every row that passes the check, with 0 when key2 held
								// no Double.
								if (id != null && !"".equals(id)) {
									//更新创期推荐问题状态
									questionAutoService.updateStatus(id.longValue(),2);
								}
							}
						}
					}
					Long endTime=System.currentTimeMillis();
					threadLocal.set(endTime-startTime);
					System.out.println(Thread.currentThread().getName()+"NPL请求时间:"+threadLocal.get());
				} finally {
					// The finally block counts this group as finished even when a row throws,
					// which lets the batch complete.
					questionBatch.doFinsh();
				}
			}
		}
		
	}
	
	/**
	 * A counting gate on concurrent NLP calls. The no-argument constructor keeps the limit at 100.
	 */
	private class QuestionLock{
		
		private int requestNum=0;
		
		private int requestLimit=100;
		//并发100，超出后线程堵塞
		public QuestionLock() {}

		public QuestionLock(int requestLimit) {
			this.requestLimit = requestLimit;
		}
		
		/**
		 * This blocks while requestLimit NLP calls are in progress (100 by default). With the
		 * five-thread pool in importBatch, at most five callers hold it at once.
		 */
		public synchronized void doLock() {
			// The condition is checked again after each wake-up because notifyAll wakes every
			// waiter. An interrupt is swallowed and the thread keeps waiting.
			while(requestNum >= requestLimit ) {
				try {
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			requestNum++;
		}
		
		public synchronized void doUnLock() {
			// Waking all waiters is needed because wait and notify here share one monitor across
			// every caller.
			requestNum--;
			this.notifyAll();
		}
	}
	
	/**
	 * Counts finished groups across the pool threads and finalizes the batch once.
	 */
	private class QuestionBatch{
		
		private int totalThhread=-1;
		
		private int finshThread=0;
		
		Batch batch=null;

		public QuestionBatch(int totalThhread, int finshThread, Batch batch) {
			super();
			this.totalThhread = totalThhread;
			this.finshThread = finshThread;
			this.batch = batch;
		}
		
		/**
		 * Being synchronized keeps increments from being lost, so only the call that makes the
		 * count equal the total sends the notification.
		 */
		public synchronized void doFinsh() {
			finshThread++;
			if (isFinsh() && batch != null) {
				
				batch.setStatus(1);
				logger.debug("发送批量任务至python 问题库更新模块.");
				Map map=new HashMap<>();
				map.put("batch_id", batch.getId());
				// Posts {"batch_id": id} to the configured address. A null reply or a msgCode of 0
				// counts as failure, and any other msgCode counts as success. The status is set to
				// 1 in every case and saved at the end.
				JSONObject res = HttpClientUtil.httpPost(url, JSONObject.fromObject(map), true);
				System.out.println("返回信息:" + res);
				if (res==null) {
					logger.debug("调用python 问题更新失败;");
					batch.setDes("批量导入成功,更新问题库失败!");
				}else {
					logger.debug("python返回信息:{}",res.toString());
					//调用python ，返回错误
					if ( 0 == res.getInt("msgCode")) {
						logger.debug("调用python 问题更新失败;"+res.toString());
						batch.setDes("批量导入成功,更新问题库失败!");
					}else {
						logger.debug("调用python 问题更新成功;"+res.toString());
						batch.setDes("批量导入成功,开始更新问题库!");
					}
				}
				logger.debug("任务已通知到python,并执行");
				logger.debug("批量任务完成");
				System.out.println(batch);
				batchService.updateById(batch);
			}
		}
		
		public boolean isFinsh() {
			// The total is the number of groups submitted by importBatch.
			return totalThhread == finshThread;
		}

		public Batch getBatch() {
			return batch;
		}
		
	}

	/**
	 * Deletes the question row first, then each synonym sentence found by its qid, one call per
	 * sentence.
	 */
	@Override
	public void delete(Long qid) 
	{
		questionDao.deleteById(qid);
		Map<String,Object> map=new HashMap();
		map.put("qid", qid);
		List<SynonymSentence> list = synonymSentenceService.findList(map);
		list.stream().forEach(v->{
			synonymSentenceService.deleteById(v.getId());
		});
		
	}

}
