/*
 * Drives a user's workflow from two entry points, GET with the values in the path and POST with
 * them in a JSON body. Both pass content, a user key and a status to WorkFlowService.workFlow and
 * return its Result. The user id gets a "_workflow" suffix before the call, so user "42" reaches
 * the service as "42_workflow".
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.model.BackMessage;
import com.ibm.callcenter.service.base.WorkFlowService;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.Status;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/workflow")
public class WorkFlowController {

	@Autowired
	private WorkFlowService workFlowService;
	
	/**
	 * Parameters bind by name, so their order differs from the path without effect; content must
	 * fit in a single path segment.
	 */
	@GetMapping("/get/{userid}/{content}/{status}")
	public Result<BackMessage> workFlowGet(@PathVariable("content") String content,
			@PathVariable("userid") String userid,
			@PathVariable("status") int status){
		return workFlowService.workFlow(userid + "_workflow", content, status);
	}
	
	@PostMapping(value = "/post", consumes = MediaType.APPLICATION_JSON_VALUE)
	public Result<BackMessage> workFlowPost(@RequestBody String body){
		
		// These are declared outside the try so they can be used after it; the catch always
		// returns, so all three are assigned whenever the call below is reached.
		String content; String userid; int status;
		
		try {
			JSONObject jsonObj = new JSONObject(body);
			content = jsonObj.getString("content");
			userid = jsonObj.getString("userid");
			// getInt accepts a number or a numeric string; anything else throws and takes the
			// error branch.
			status = jsonObj.getInt("status");
		} catch (JSONException e) {
			Result<BackMessage> result = new Result<BackMessage>();
			// The error is reported inside a Result with Status.FALSE rather than as an HTTP error
			// status.
			result.setResult(Status.FALSE);
			result.setMessage("您发送的json信息有误");
			return result;
		}
		
		return workFlowService.workFlow(userid + "_workflow", content, status);
	}
}
