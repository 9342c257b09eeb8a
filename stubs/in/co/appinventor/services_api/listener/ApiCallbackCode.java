// Stand-in for the AppInventor services_api ApiCallbackCode: the result callback of AppinventorApi.postRequest.
package in.co.appinventor.services_api.listener;

import org.json.JSONObject;

public interface ApiCallbackCode {
    void onResponse(JSONObject jsonObject, int requestCode);

    void onFailure(Object call, Throwable throwable, int requestCode);
}
