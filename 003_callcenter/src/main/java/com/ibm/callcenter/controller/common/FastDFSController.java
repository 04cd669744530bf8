/*
 * Sends a stored file back as a download. A POST with a record id looks up that record through
 * FileHistService, joins its url onto the configured root directory, and copies the file bytes
 * into the response as an attachment.
 */
package com.ibm.callcenter.controller.common;

import com.ibm.callcenter.model.FileHist;
import com.ibm.callcenter.service.FileHistService;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class FastDFSController {
    private static Logger logger = LoggerFactory
            .getLogger(FastDFSController.class);

    @Autowired
    private FileHistService fileHistService;
    @Value("${file.root.addr}")
    private String rootPath;

    @PostMapping("/fastDFS/download/{id}")
    public void downloadFile(@PathVariable("id") Long id,
                             HttpSession httpSession, HttpServletRequest req,
                             HttpServletResponse resp) throws IOException {
        // 上传记录 id 对应的文件，从文件根目录读出，作为附件发送
        FileHist hist = fileHistService.getById(id);
        File file = hist == null || hist.getUrl() == null ? null : new File(rootPath + hist.getUrl());
        // A null record, a null url, a missing path or a directory all end here in a 404, before
        // any header or body is written.
        if (file == null || !file.isFile()) {
            logger.debug("下载的文件不存在:" + id);
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, "文件不存在");
            return;
        }
        // Falls back to the name on disk when the record has no display name, so the header does
        // not carry an empty filename.
        String name = hist.getName() == null || hist.getName().isEmpty() ? file.getName() : hist.getName();
        resp.setContentType("application/octet-stream");
        // URLEncoder writes spaces as '+'. They are swapped for %20 so that a name like 'a b.txt'
        // reaches the client as a%20b.txt in the UTF-8 filename* form, not as a+b.txt.
        resp.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
        // The length is read from disk before the copy starts, so the client learns the full size
        // up front.
        resp.setContentLengthLong(file.length());
        Files.copy(file.toPath(), resp.getOutputStream());
    }

}
