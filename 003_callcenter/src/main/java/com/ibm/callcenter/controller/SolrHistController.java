/*
 * Returns one page of the logged-in representative's Solr history, optionally filtered by status,
 * by calling SolrHistService.findPageByName with the id of the session user.
 */
package com.ibm.callcenter.controller;

import com.ibm.callcenter.model.CustServiceRep;
import com.ibm.callcenter.service.SolrHistService;
import com.ibm.callcenter.util.PageBean;
import com.ibm.callcenter.util.Result;
import com.ibm.callcenter.util.SessionUtil;
import com.ibm.callcenter.util.Status;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("login/solrhist")
public class SolrHistController {

    @Autowired
    private SolrHistService solrHistService;

    @RequestMapping("findpage")
    public Result findPage(@RequestParam(value = "status", required = false) Integer status,
                           @RequestParam(value = "pageSize", required = false) Integer pageSize,
                           @RequestParam(value = "pageNum", required = false) Integer pageNum,
                           HttpServletRequest request) {
        Result result = new Result();
        result.setResult(Status.TRUE);
        result.setMessage("success");
        // The session under "admin" must hold a CustServiceRep, whose id limits the history to
        // that representative.
        CustServiceRep admin = (CustServiceRep) SessionUtil.getSession("admin", request);

        PageBean pageBean = null;
        try {
            // The name filter is always passed as null, and pageSize and pageNum are forwarded
            // without defaults, unlike the paged handlers of the other controllers, which fall
            // back to page 1 with 10 rows.
            pageBean = solrHistService.findPageByName(admin.getId(), null, status, pageSize, pageNum);
        } catch (Exception e) {
            e.printStackTrace(  );
            result.setResult(Status.FALSE);
            result.setMessage("error");
            return result;
        }

        result.setModel(pageBean);
        return result;
    }
}
