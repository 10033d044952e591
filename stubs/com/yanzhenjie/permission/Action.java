// Stands in for AndPermission 2.x (com.yanzhenjie.permission.Action), which Maven Central does not serve.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
