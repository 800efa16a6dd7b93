package cn.com.daltator.handypoi.excel.resolve;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * 写入返回结果类
 */
public interface ExcelWriterService {

    /**
     * 获取 Excel工作簿对象
     */
    Workbook getWorkBook();


    /**
     * 返回Excel工作簿字节数组
     * 使用Excel上下文,在该方法后方能看到正确的样式
     */
    byte[] getBytes();

}
