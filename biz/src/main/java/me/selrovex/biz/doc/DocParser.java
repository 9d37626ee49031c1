package me.selrovex.biz.doc;

import java.io.File;

/**
 * 文档解析器
 */
@FunctionalInterface
public interface DocParser {

    /**
     * 由一个文档文件（如常见的.docx文件）形成程序能处理的Doc对象。<br>
     * 该方法的具体逻辑不在此定义。
     *
     * @param file doc文档文件
     * @return the document
     */
    Doc parse(File file);
}
