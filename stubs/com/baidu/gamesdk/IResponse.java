// Stand-in for the Baidu game SDK's callback type, so that the channel code compiles and runs here.
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
