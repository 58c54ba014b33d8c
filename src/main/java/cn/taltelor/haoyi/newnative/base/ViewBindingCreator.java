/*
 * Builds a ViewBinding for a class by reading one type argument of its direct generic superclass
 * and calling that type's static inflate(LayoutInflater). Example: for FooActivity extends
 * MyBaseActivity<FooBinding, FooPresenter>, index 0 resolves to FooBinding. Returns null when the
 * superclass isn't parameterized or any reflection step fails.
 */
package cn.taltelor.haoyi.newnative.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/* ======================================================================*
 * ViewBinding 通过反射创建
 * ======================================================================*/
public class ViewBindingCreator {
    public static <VB extends ViewBinding> VB createViewBinding(Class clz, LayoutInflater inflater, int index) {
        Type superCls = clz.getGenericSuperclass();
        if (superCls instanceof ParameterizedType) {
            try {
                // 此处获取泛型真实类型  index = 0即第一个泛型参数
                Class cls = (Class) ((ParameterizedType) superCls).getActualTypeArguments()[index];
                return (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
