/*
 * Model contract with a single onDestroy hook for teardown.
 */
package cn.taltelor.haoyi.newnative.base;

public interface BaseModel {
       public void onDestroy();
}
