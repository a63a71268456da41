package com.zennoren.ruobilinapp.Fragments.Home;

import com.andware.volley.Request;
import com.andware.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennoren.ruobilinapp.Model.ErrorModel;
import com.zennoren.ruobilinapp.Model.Shop.Product;
import com.zennoren.ruobilinapp.Model.WebModel;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.volleyFramework.BaseVolley;

import java.io.UnsupportedEncodingException;

/**
 * Response callback for the product list request. Results are added to the fragment's products
 * list.
 */
class ProductsFragment$1 implements BaseVolley.ResponseCallBack {
	final ProductsFragment fragment;
	
	ProductsFragment$1(ProductsFragment products) {
		fragment = products;
	}

	@Override
	public void onSuccess(Request request, Object obj) {
		handleProducts(request, (WebModel) obj);
	}

	public void handleProducts(Request request, WebModel webModel) {
		// Products are appended, not replaced, so pages accumulate. A missing or empty array adds
		// nothing, but the load still completes.
		if (webModel.getProducts() != null && webModel.getProducts().length > 0) {
			for (Product product : webModel.getProducts()) {
				fragment.products.add(product);
			}
			fragment.updateComplete();
		} else {
			fragment.updateComplete();
		}
	}

	@Override
	public void onFailed(VolleyError error) {
		error.printStackTrace();
		// Loading ends before the error body is parsed, so a parse failure cannot leave the list
		// loading.
		fragment.updateComplete();
		if (error.networkResponse != null && error.networkResponse.data != null) {
			try {
				// The body is decoded as UTF-8 before it is parsed as JSON.
				String json = new String(error.networkResponse.data, "utf-8");
				Gson gson = new Gson();
				ErrorModel errorModel = gson.fromJson(json, ErrorModel.class);
				// an empty error body parses to null
				if (errorModel != null) {
					ToastUtil.showShort(fragment.getActivity(), errorModel.getError());
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLoading() {
		
	}
}
