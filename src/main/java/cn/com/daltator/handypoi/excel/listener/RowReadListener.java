package cn.com.daltator.handypoi.excel.listener;

import cn.com.daltator.handypoi.excel.resolve.ExcelContext;

/**
 * excel读取行监听器 依据实体对象
 */
@FunctionalInterface
public interface RowReadListener<T> {

    /**
     * 行处理
     * 返回boolean决定是否跳过
     * @param t 实体
     * @param excelContext Excel上下文
     */
    boolean accept(T t, ExcelContext excelContext);
}
