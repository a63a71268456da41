package com.zennoren.ruobilinapp.Fragments;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennoren.ruobilinapp.DBService.AdversiteDaoService;
import com.zennoren.ruobilinapp.Event.RefreshEvent;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.Model.AdversiteDao;
import com.zennoren.tuolsframework.commonUtils.basicUtils.ListUtils;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Handles the advert reply. location is kept so that only this location's cache rows are replaced.
 */
class ServiceFragment$1 implements BaseVolley.ResponseCallBack
{
  final ServiceFragment fragment;
  final int location;

  ServiceFragment$1(ServiceFragment fragment, int location)
  {

      this.fragment = fragment;
      this.location = location;
  }

  public void handleAdverts(Request request, WebModel data)
  {
    // A missing or empty list leaves both the shown adverts and the cache unchanged.
    if ((data.getAdvers() != null) && (data.getAdvers().length > 0))
    {
      this.fragment.adverts.clear();
      this.fragment.adverts.addAll(Arrays.asList(data.getAdvers()));
      //移重
      ListUtils.removeDuplicate(this.fragment.adverts);
      // Old rows for this location are deleted before saving, so the cache holds only the latest
      // list.
      AdversiteDaoService.getInstance(this.fragment.getActivity()).deleteAll(AdversiteDao.Properties.Location.eq(Integer.valueOf(this.location)));
      //缓存
      AdversiteDaoService.getInstance(this.fragment.getActivity()).saveList(this.fragment.adverts);
      RefreshEvent refreshEvent = new RefreshEvent();
      refreshEvent.setUrls(this.fragment.adverts);
      refreshEvent.setRefreshType(RefreshEvent.RefreshType.SERVICE_FM_REFRESH);
      // Posts the fragment's own adverts list, so slide indexes and click lookups refer to the
      // same list.
      EventBus.getDefault().postSticky(refreshEvent);
    }
  }

  @Override
  public void onFailed(VolleyError error)
  {
    error.printStackTrace();
    // Only an error with a readable response body shows a toast. Any other error is just printed.
    if ((error.networkResponse != null) && (error.networkResponse.data != null))
    {
      try
      {
        // UTF-8 is always supported in Java, so this catch is not reached in practice.
        String json = new String(error.networkResponse.data, "utf-8");
        // The body is read as an ErrorModel, and its error text is shown as a short toast.
        ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
        if (errorModel != null)
        {
          ToastUtil.showShort(this.fragment.getActivity(), errorModel.getError());
        }
      }
      catch (UnsupportedEncodingException e)
      {
        e.printStackTrace();
      }
      catch (JsonParseException e)
      {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onLoading()
  {
  }

  @Override
  public void onSuccess(Request request, Object result)
  {
    WebModel data = (WebModel)result;
    handleAdverts(request, data);
  }
}
