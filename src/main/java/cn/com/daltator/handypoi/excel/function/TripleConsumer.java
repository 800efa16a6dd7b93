/*
 * Three-argument counterpart of Consumer: takes three values and returns nothing.
 */
package cn.com.daltator.handypoi.excel.function;

/**
 * 三参数消费函数
 */
@FunctionalInterface
public interface TripleConsumer<T,R,K> {

    void accept(T t,R r,K k);
}
