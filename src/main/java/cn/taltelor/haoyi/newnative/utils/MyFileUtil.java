/*
 * Extends the base FileUtil with an app folder path built by appending "/HaoyiUser" to
 * getRootFilePath().
 */
package cn.taltelor.haoyi.newnative.utils;

import cn.taltelor.baselibrary.utils.FileUtil;

/**
 * 文件工具类
 */

public class MyFileUtil extends FileUtil {

    /**
     * 获取app根目录
     */
    public static String getAppRootFilePath() {
        return getRootFilePath() + "/HaoyiUser";
    }


}
