/*
 * Serves two PDF viewing pages under "/login/pdf". "view" copies the filePath query parameter into
 * the model for the pdf/onlinepdf template. "view2" renders pdf/viewer with no model data. Neither
 * handler reads its HttpServletRequest argument.
 */
package com.ibm.callcenter.controller;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * Pdf文档显示控制器
 *
 */
@Controller
@RequestMapping("/login/pdf")
public class PdfViewController {

    /**
     * pdf文件
     *
     * @return ModelAndView
     */
    @GetMapping(value = "view")
    public ModelAndView get(@RequestParam("filePath") String filePath, HttpServletRequest request) {
        ModelAndView modelAndView = new ModelAndView();

        // The path is passed through as given, with no check.
        modelAndView.addObject("filePath", filePath);
        modelAndView.setViewName("pdf/onlinepdf");
        return modelAndView;
    }


    /**
     * pdf文件
     *
     * @return ModelAndView
     */
    @GetMapping(value = "view2")
    public ModelAndView view(HttpServletRequest request) {
        ModelAndView modelAndView = new ModelAndView();

        // Unlike "view", this page gets no filePath attribute.
        modelAndView.setViewName("pdf/viewer");
        return modelAndView;
    }
}
