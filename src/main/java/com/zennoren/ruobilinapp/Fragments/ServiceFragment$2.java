package com.zennoren.ruobilinapp.Fragments;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Handles the service list reply by refilling the grid.
 */
class ServiceFragment$2
        implements BaseVolley.ResponseCallBack
{
    final ServiceFragment fragment;

    ServiceFragment$2(ServiceFragment fragment)
    {
        this.fragment = fragment;
    }

    public void handleServices(Request request, WebModel data)
    {
        // A missing or empty list keeps the grid as it was.
        if ((data.getServices() != null) && (data.getServices().length > 0))
        {
            // Refills in place because gridAdapter holds this same list. The notify call makes the
            // grid redraw.
            this.fragment.services.clear();
            this.fragment.services.addAll(Arrays.asList(data.getServices()));
            this.fragment.gridAdapter.notifyDataSetChanged();
            // gridView is null once the views are reset, and the call is skipped then.
            if (this.fragment.gridView != null)
                this.fragment.gridView.setFocusable(false);
        }
    }

    @Override
    public void onFailed(VolleyError error)
    {
        error.printStackTrace();
        // Only an error with a response body is parsed as an ErrorModel and shown as a toast. Any
        // other error is just printed.
        if ((error.networkResponse != null) && (error.networkResponse.data != null))
        {
            try
            {
                String json = new String(error.networkResponse.data, "utf-8");
                ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                if (errorModel != null)
                    ToastUtil.showShort(this.fragment.getActivity(), errorModel.getError());
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            catch (JsonSyntaxException e)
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
        handleServices(request, data);
    }
}
