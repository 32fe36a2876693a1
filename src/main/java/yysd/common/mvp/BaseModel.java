/*
 * Gives every model one shared APIService, built from API.APP_ADDR when this class is initialized.
 */
package yysd.common.mvp;

import yysd.common.base.API;
import yysd.common.network.APIService;
import yysd.common.network.SingleRetrofit;

/**
 * 模型层基类
 */
public abstract class BaseModel {
    public static APIService apiService = SingleRetrofit.create(API.APP_ADDR);
}
