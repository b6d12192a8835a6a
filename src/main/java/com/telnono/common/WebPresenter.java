/*
 * Fetches the agreement texts for WebActivity and passes the response data to it.
 */
package com.telnono.common;

import com.lzy.okgo.request.GetRequest;
import com.telnono.common.api.CommonApi;
import com.telnono.common.base.BasePresenter;
import com.telnono.common.data.work.AgreementBean;
import com.telnono.common.http.HttpResult2;
import com.telnono.common.http.JsonCallBack;

public class WebPresenter extends BasePresenter<WebActivity> {
    private CommonApi commonApi=new CommonApi();
    /**
     * The request is tagged with this presenter. Only onNext is overridden, so only successful
     * results reach the view, through getContentSuccess.
     */
    public void getContent(){
         ((GetRequest)commonApi.getAgreement().tag(this))
                 .execute(new JsonCallBack<HttpResult2<AgreementBean>>() {
                     @Override
                     protected void onNext(HttpResult2<AgreementBean> result) {
                         mView.getContentSuccess(result.getData());
                     }
                 });
    }
}
