/*
 * Handles loss-report requests. It parses the raw JSON body and checks the card number, the ID
 * number and the password in that order, returning code 100 at the first failure. When every check
 * passes it returns code 200 with a fixed text that echoes the card and ID numbers. Malformed JSON
 * yields code 300 with the body echoed back.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.dto.QueryResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/report")
public class GuashiController {

	@PostMapping(value = "/input/**", consumes = MediaType.APPLICATION_JSON_VALUE)
	public QueryResult queryChange(@RequestBody String body) {
		//定义返回json数据
		QueryResult queryResult = new QueryResult();
		try {
			//获取json数据
			JSONObject jsonObj = new JSONObject(body);
			//解析查询参数
			String bankCard = jsonObj.getString("bank_card");
			if(bankCard == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您的挂失信息如下：\n银行卡号不能为空");
				queryResult.setErrorLable(new String[] {"bank_card"});
				return queryResult;
			}
			// matches needs the whole string to fit zero or more digits, so "6222" passes and
			// "62a2" fails; this failure sets no error label.
			if(!bankCard.matches("[0-9]*")) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您的挂失信息如下：\n银行卡号格式错误");
				return queryResult;
			}
			//身份证
			String idCard = jsonObj.getString("id_card");
			// After this presence check comes the format rule: digits with one optional trailing
			// lowercase x, so "11010x" passes and "11010X" does not.
			if(idCard == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您的挂失信息如下：\n身份证号不能为空");
				queryResult.setErrorLable(new String[] {"bank_card"});
				return queryResult;
			}
			else if(!idCard.matches("[0-9]*x?")) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您的挂失信息如下：\n身份证号格式错误");
				return queryResult;
			}
			
			// Unlike the card and ID numbers, the password is only checked for presence and is not
			// echoed in the reply.
			String bankPwd = jsonObj.getString("password");
			if(bankPwd == null) {
				queryResult.setType(1);
				queryResult.setCode(100);
				queryResult.setMessage("您的挂失信息如下：\n银行卡号密码不能为空");
				queryResult.setErrorLable(new String[] {"password"});
				return queryResult;
			}
			
			queryResult.setCode(200);
			// Apart from the card and ID numbers concatenated into it, the reply text is fixed.
			queryResult.setContent(new String[] {"您的挂失信息如下：\n日期：2017-08-22\n银行卡号" + bankCard + "\n身份证信息：" + idCard});
			queryResult.setType(1);
			return queryResult;
			
		}
		catch (JSONException e) {
			// A JSONException from parsing, or from getString on a missing key, lands here; the
			// raw body is echoed in the message.
			queryResult.setCode(300);
			queryResult.setMessage("请求的json内容有错误:" + body);
			return queryResult;
		}	
	}
}
