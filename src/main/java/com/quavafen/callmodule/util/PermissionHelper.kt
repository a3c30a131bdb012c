/*
 * Holds several string lists, decoded once when the object is first accessed, plus one current
 * list that can be replaced. Getters hand out the fixed lists and the current one, and
 * setPermissionList swaps the current one. hasAllPermissions checks any list by calling
 * hasPermission for each entry. hasPermission counts every entry as granted below API 23 and
 * otherwise asks PermissionChecker.
 */
package com.quavafen.callmodule.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.PermissionChecker
import com.quavafen.callshow.StringDecoder

/**
 * 权限助手类，用于管理应用所需的各种权限
 */
object PermissionHelper {

    val instance: PermissionHelper
        get() = this
    
    private val editablePermissionPair = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    
    private val permissionPair = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    
    private val permissionTriple = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    
    private val singlePermissionList = mutableListOf(
        StringDecoder.decode("")
    )

    private val editablePermissionTriple = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    // 当前的权限列表，可通过 setPermissionList 替换
    private var permissionList: List<String> = mutableListOf(
        StringDecoder.decode(""), 
        StringDecoder.decode("")
    )

    /**
     * 设置当前的权限列表
     * @param list 新的权限列表
     */
    fun setPermissionList(list: List<String>) {
        // Stores the caller's reference as is, without a copy, so later changes to a mutable list
        // the caller passed show through getPermissionList.
        this.permissionList = list
    }


    /**
     * 获取当前的权限列表
     * @return 权限列表
     */
    fun getPermissionList(): List<String> {
       return permissionList
    }

    /**
     * 获取含三个权限的列表
     * @return 权限列表
     */
    fun getPermissionTriple(): List<String> {
        // Returns the same read-only list on every call.
        return permissionTriple
    }

    /**
     * 获取含两个权限的列表
     * @return 权限列表
     */
    fun getPermissionPair(): List<String> {
        return permissionPair
    }
    
    /**
     * 检查指定权限是否已授予
     * @param permission 要检查的权限
     * @param context 应用上下文
     * @return 如果已授予权限，返回true，否则返回false
     */
    fun hasPermission(permission: String, context: Context): Boolean {
        // Android M (API 23) 之前的版本在安装时授予权限，无需动态检查
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || 
               PermissionChecker.checkSelfPermission(context, permission) == 
               PackageManager.PERMISSION_GRANTED
    }

    /**
     * 获取只含一个权限的列表
     * @return 权限列表
     */
    fun getSinglePermissionList(): List<String> {
        return singlePermissionList
    }

    /**
     * 检查权限列表中的所有权限是否都已授予
     * @param permissions 要检查的权限列表
     * @param context 应用上下文
     * @return 如果所有权限都已授予，返回true，否则返回false
     */
    fun hasAllPermissions(permissions: List<String>, context: Context): Boolean {
        // Stops at the first permission that is not granted. An empty list returns true. Below API
        // 23 the result is always true, because hasPermission never fails there.
        for (permission in permissions) {
            if (!hasPermission(permission, context)) {
                return false
            }
        }
        return true
    }
}
