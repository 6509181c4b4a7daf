// Stand-in for the MVVMHabit library (me.goldze.mvvmhabit), not served by any registry: written from
// this project's calls.
package me.goldze.mvvmhabit.base;

/**
 * 数据层（Repository）的基类
 */
public class BaseModel {
}
