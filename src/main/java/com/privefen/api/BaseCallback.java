/*
 * Adapts Retrofit results for BaseResponse bodies. A non-2xx response shows a generic toast,
 * status ok passes data to onComplete, status fail goes to onFailure, and any body message is
 * toasted afterwards.
 */
package com.privefen.api;

import com.privefen.app.R;

import app.search2.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<BaseResponse<T>> {

  public abstract void onComplete(T t);

  @Override
  public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {

    if (!response.isSuccessful()) {
      ToastHelper.showToast(R.string.something_went_wrong);
      return;
    }

    // A null body or status, or any other status such as error, calls neither handler; with fail
    // plus a message, two toasts appear.
    if (response.body() != null && response.body().status != null) {

      switch (response.body().status) {
        case BaseResponse.STATUS_FAIL:
          onFailure(call, new RuntimeException("Server error, Please try again later"));
          break;

        case BaseResponse.STATUS_OK:
          onComplete(response.body().data);
          break;
      }
    }

    if (response.body() != null && response.body().message != null) {
      ToastHelper.showToast(response.body().message);
    }
  }

  @Override
  public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
    ToastHelper.showToast(t.getMessage());
    t.printStackTrace();
  }
}
