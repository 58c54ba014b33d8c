/*
 * Resolves a color resource id to its color int using the application context.
 */
package cn.taltelor.haoyi.newnative.utils;

import androidx.core.content.ContextCompat;

import cn.taltelor.haoyi.ProjectApp;

public class ColorUtil {
    public static int setColor(int id){
        return ContextCompat.getColor(ProjectApp.getContext(),id);
    }
}
