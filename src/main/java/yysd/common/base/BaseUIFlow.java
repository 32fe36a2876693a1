/*
 * Contract for a screen: give its layout resource id and set up its listeners and variables.
 */
package yysd.common.base;

public interface BaseUIFlow {
    int getLayoutId();
    void initListener();
    void initVariable();
}
