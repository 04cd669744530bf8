/*
 * Returns server-rendered views for the file list, add and update pages under /data/file/; only
 * the update page loads data, fetching the SysFile by id into the model under the name sysFile.
 */
package com.ibm.callcenter.controller.base;

import com.ibm.callcenter.service.base.SysFileService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/data/file/")
public class SysFilePageController {

    @Resource
    private SysFileService sysFileService;

    /**
     * 进入列表页
     * @param req
     * @param session
     * @return
     */
    @RequestMapping("list")
    public ModelAndView list(HttpServletRequest req ,HttpSession session) {
        ModelAndView view = new ModelAndView();
        view.setViewName("data/fileList");
        return view;
    }

    /**
     * 进入添加页
     * @param req
     * @param session
     * @return
     */
    @RequestMapping("add")
    public ModelAndView add(HttpServletRequest req ,HttpSession session) {
        ModelAndView view = new ModelAndView();
        view.setViewName("data/fileAdd");
        return view;
    }

    /**
     * 进入修改页
     * @param req
     * @param session
     * @return
     */
    @RequestMapping("update")
    public ModelAndView update(Long id, HttpServletRequest req ,HttpSession session) {
        ModelAndView view = new ModelAndView();
        // id binds from the optional request parameter of that name; when it is absent, null is
        // handed to getById and whatever it returns is exposed to the view.
        view.addObject("sysFile", sysFileService.getById(id));
        view.setViewName("data/fileUpdate");
        return view;
    }

}
