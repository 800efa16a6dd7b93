package cn.com.daltator.handypoi.excel.listener;

import cn.com.daltator.handypoi.excel.resolve.ExcelContext;

/**
 * 行写入监听器 依据实体对象
 * 增加了 写入行前后置处理
 */
public interface RowWriteListener<T> {

    /**
     * @param excelContext Excel上下文
     */
    default void headerBeforeWriteAction(ExcelContext excelContext){

    }
    /**
     * @param excelContext Excel上下文
     */
    default void headerAfterWriteAction(ExcelContext excelContext){

    }



    /**
     * @param t 实体
     * @param excelContext Excel上下文
     */
    default void contentBeforeWriteAction(T t, ExcelContext excelContext){

    }
    /**
     * @param t 实体
     * @param excelContext Excel上下文
     */
    default void contentAfterWriteAction(T t, ExcelContext excelContext){

    }



    /**
     * @param reverseRowIndex 反向索引 0表示最上层1表示上层
     * @param excelContext Excel上下文
     */
    default void footerBeforeWriteAction(int reverseRowIndex, ExcelContext excelContext){

    }
    /**
     * @param reverseRowIndex 反向索引 0表示最上层1表示上层
     * @param excelContext Excel上下文
     */
    default void footerAfterWriteAction(int reverseRowIndex, ExcelContext excelContext){

    }
}
