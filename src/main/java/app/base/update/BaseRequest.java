/*
 * Checks whether a response bean's code is SUCCESS_CODE (0). The login-aware variants also route
 * failures: 401 goes to login through the given AllAbstract or ResponseHandler, and any other
 * non-zero code shows the bean's message as a toast.
 */
package app.base.update;

import com.alibaba.fastjson.JSON;
import com.dratevex.photoadvert.bean.BaseReceiveBean;
import com.dratevex.photoadvert.net.abstracts.AllAbstract;

public abstract class BaseRequest {
    public final int SUCCESS_CODE = 0;

    public final int TOKEN_INVALID_CODE = 401;

    public final int ORDER_NOT_EXIST = 10;

    /**
     * 请求响应回来后进行相关处理
     */
    public boolean requestSuccess(BaseReceiveBean bean){
        // The serialized string is discarded and has no effect on the result.
        JSON.toJSONString(bean);
        return bean.getC() == SUCCESS_CODE;
    }

    /**
     * 请求响应回来后进行相关处理
     */
    public boolean requestSuccessWithLogin(AllAbstract allAbstract, BaseReceiveBean bean){
        JSON.toJSONString(bean);
        // Example: code 10 (ORDER_NOT_EXIST) gets no special case here, so its message is toasted
        // and the method returns false.
        if (bean.getC() == SUCCESS_CODE) {
            return true;
        } else if (bean.getC() == TOKEN_INVALID_CODE) {
            allAbstract.goLogin();
        } else {
            allAbstract.showToast(bean.getMsg());
        }
        return false;
    }

    /**
     * 请求响应回来后进行相关处理
     */
    public boolean requestSuccessWithLogin(ResponseHandler handler, BaseReceiveBean bean){
        // Same logic as the AllAbstract overload, but it reports through the ResponseHandler
        // interface instead.
        JSON.toJSONString(bean);
        if(bean.getC() == SUCCESS_CODE){
            return true;
        }else if(bean.getC() == TOKEN_INVALID_CODE){
            handler.goLogin();
        }else{
            handler.showToast(bean.getMsg());
        }
        return false;
    }
}
