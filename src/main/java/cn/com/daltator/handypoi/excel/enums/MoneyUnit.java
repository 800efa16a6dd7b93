/*
 * Units a stored money amount can be given in.
 */
package cn.com.daltator.handypoi.excel.enums;

/**
 * 金额单位
 */
public enum MoneyUnit {

    CENT,
    YUAN,
}
