package com.ibm.callcenter.controller.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FastDFSController {
    private static Logger logger = LoggerFactory
            .getLogger(FastDFSController.class);

    @PostMapping("/fastDFS/download/{id}")
    public void downloadFile(@PathVariable("id") Long id,
                             HttpSession httpSession, HttpServletRequest req,
                             HttpServletResponse resp) {
    }

}
